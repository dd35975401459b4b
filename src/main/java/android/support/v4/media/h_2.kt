package android.support.v4.media

import com.lemon.cleaner.lib.log.Logger

/** The app's outlined string helpers that the shrinker moved here. */
object h_2 {
    @JvmStatic
    fun d(value: Long, suffix: String): String = value.toString() + suffix

    /** Tags the next log line with [tag] and returns a builder for its message. */
    @JvmStatic
    fun y(logger: Any?, tag: String?): StringBuilder {
        Logger.tag(tag)
        return StringBuilder()
    }
}
