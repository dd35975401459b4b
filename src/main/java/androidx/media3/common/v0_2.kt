/*
 * Static helpers that decode a name with a key before reporting an event or tagging a log line.
 */
package androidx.media3.common

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

/** The app's outlined helpers (event reports, tagged log lines, toString endings). */
object v0_2 {
    @JvmStatic
    fun B(category: String, key: String, analytics: Analytics, action: String) {
        // The event category is decoded with key first, then logged with the action and no labels.
        analytics.logEvent(StringDecoder.decode(category, key), action)
    }

    /** Tags the next log line and returns a builder for its message. */
    @JvmStatic
    fun q(tag: String, key: String, logger: Any?): StringBuilder {
        // The log tag is decoded the same way before the caller fills the returned builder.
        Logger.tag(StringDecoder.decode(tag, key))
        return StringBuilder()
    }

    /**
     * Ends a toString-style text. For example, a builder holding "x=" with true and '}' gives
     * "x=true}".
     */
    @JvmStatic
    fun m(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
