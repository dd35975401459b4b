/*
 * Small static helpers that Java callers use to build log messages and short strings. Each one
 * returns a new builder or string, and none of them keeps any state between calls.
 */
package android.support.v4.media

import com.lemon.cleaner.lib.log.Logger

/** The app's outlined helpers (tagged log lines, string building). */
object h_2 {
    /** Tags the next log line and returns a builder for its message. */
    @JvmStatic
    fun y(logger: Any?, tag: String?): StringBuilder {
        // Sets the tag on the shared Logger before the caller writes the message into the returned
        // builder.
        Logger.tag(tag)
        return StringBuilder()
    }

    /**
     * A null start appends the text "null", as StringBuilder.append does.
     */
    @JvmStatic
    fun t(start: String?): StringBuilder = StringBuilder().append(start)

    /**
     * Kotlin string concatenation renders a null part as "null", so C(null, "a", "b") gives
     * "nullab".
     */
    @JvmStatic
    fun C(first: String?, second: String?, third: String?): String = first + second + third

    @JvmStatic
    fun l(first: String?, second: String?, third: String?, fourth: String?): String = first + second + third + fourth

    /**
     * For example, d(42, "ms") gives "42ms".
     */
    @JvmStatic
    fun d(value: Long, suffix: String): String = value.toString() + suffix
}
