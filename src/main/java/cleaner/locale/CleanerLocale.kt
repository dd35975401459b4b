/*
 * Maps the process default locale to a tag string and pushes options into the cleaning module from
 * ClearSDKUtils. currentLocaleTag compares the default Locale's language, and for a few languages
 * its country, against a fixed run of StringDecoder.decode results and returns the value paired
 * with the first match. applyOptions works apart from it, but reads the shared useLegacyOptions
 * flag, so that flag must be set before the call.
 */
package cleaner.locale

import android.content.Context
import com.lemon.cleaner.app.StringDecoder
import com.qihoo.cleandroid.sdk.ClearSDKException
import com.qihoo.cleandroid.sdk.i.IClearModule
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import annotations.DecryptedResult
import java.util.Locale

object CleanerLocale {
    /**
     * Read afresh on every applyOptions call; changing it affects only later calls, not options
     * already set on a module.
     */
    @JvmField
    var useLegacyOptions: Boolean = false

    /**
     * Checks run top to bottom and the first language match returns. When nothing matches, the
     * final return gives the fallback.
     */
    @JvmStatic
    fun currentLocaleTag(): String {
        // Read on each call, so a runtime change of the default locale shows up on the next call.
        val locale = Locale.getDefault()
        val language = locale.language
        val country = locale.country
        // String == is equals here, so matching is case-sensitive; Java keeps Locale.language
        // lower case and country upper case.
        if (StringDecoder.decode("", "") == language) {
            // For this language two specific countries get their own results, and any other
            // country gets a third.
            if (StringDecoder.decode("", "") == country) {
                return StringDecoder.decode("", "")
            }
            if (StringDecoder.decode("", "") == country) {
                return StringDecoder.decode("", "")
            }
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            // A single country match returns its own result; every other country falls through to
            // this language's default.
            if (country == StringDecoder.decode("", "")) {
                return StringDecoder.decode("", "")
            }
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        if (StringDecoder.decode("", "") == language) {
            return StringDecoder.decode("", "")
        }
        // Reached only when the language matched none of the checks above.
        return StringDecoder.decode("", "")
    }

    /**
     * If ClearSDKUtils yields null or throws ClearSDKException, nothing is set and the caller gets
     * no signal. The exception case prints its stack trace.
     */
    @JvmStatic
    @DecryptedResult
    fun applyOptions(context: Context?, value1: String?, value2: String?) {
        val clearModule: IClearModule = try {
            ClearSDKUtils.getClearModulel(context) ?: return
        } catch (e: ClearSDKException) {
            e.printStackTrace()
            return
        }
        val key = StringDecoder.decode("", "")
        clearModule.setOption(key, if (useLegacyOptions) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        // value1 and value2 are passed through as given, null included, under their own keys.
        clearModule.setOption(StringDecoder.decode("", ""), value1)
        clearModule.setOption(StringDecoder.decode("", ""), value2)
    }
}
