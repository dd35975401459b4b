/*
 * Parses a timestamp with a numeric zone offset into a ZonedDateTime on API level 26 and above,
 * and returns null on older devices without reading the text.
 */
package app.datetime

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {
    fun parse(text: String): ZonedDateTime? {
        if (Build.VERSION.SDK_INT >= 26) {
            // The pattern letter Z expects an offset without a colon, such as +0530; text that
            // does not match makes ZonedDateTime.parse throw rather than return null.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            return ZonedDateTime.parse(text, formatter)
        }
        return null
    }
}
