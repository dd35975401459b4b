/*
 * Turns Base64 AES/CBC text back into a plain UTF-8 string. It returns the input unchanged when
 * decryption is switched off, when the text fails the format checks, or when any step throws, so
 * callers always get some string back.
 */
package app.text

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {

    /**
     * This is a mutable global switch. Setting it to false makes every caller receive its raw
     * text.
     */
    @JvmField
    var enabled = true

    @JvmStatic
    fun decrypt(cypherBase64: String): String {
        if (!enabled) return cypherBase64

        val asciiRegex = Regex("")

        // Input that fails the pattern, or whose length is not a multiple of four (the Base64
        // group size), is passed through untouched.
        if (!asciiRegex.matches(cypherBase64) || cypherBase64.length % 4 != 0) {
            return cypherBase64
        }

        return try {
            val bytes = Base64.decode(cypherBase64, Base64.DEFAULT)

            val keyBytes = ("").toByteArray(StandardCharsets.UTF_8)
            val ivBytes = ("").toByteArray(StandardCharsets.UTF_8)

            val secretKey = SecretKeySpec(keyBytes, "AES")
            val ivSpec = IvParameterSpec(ivBytes)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

            val decrypted = cipher.doFinal(bytes)
            String(decrypted, StandardCharsets.UTF_8)
        } catch (_: Exception) {
            cypherBase64
        }
    }
}
