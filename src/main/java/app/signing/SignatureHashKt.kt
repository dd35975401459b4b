/*
 * Builds a colon-separated string of Base64 SHA-1 digests, one for each signature reported for the
 * app's own package. It returns an empty string if the package is not found or SHA1 is
 * unavailable.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHash {

    @JvmStatic
    fun computeSignatureHash(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val signatures = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (tmpSignature in signatures) {
                md.update(tmpSignature.toByteArray())
                // digest() resets the MessageDigest, so each value covers only one signature.
                // Base64.DEFAULT ends each encoded value with a newline before the colon.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            if (sb.isNotEmpty()) {
                // Drops the final colon. With no signatures the string stays empty.
                sb.setLength(sb.length - 1)
            }
            sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
