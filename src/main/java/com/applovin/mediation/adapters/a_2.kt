/*
 * Static helpers grouped in one object. Each builds a string, an intent or a map entry, writes a
 * log line, or reports an event, decoding its string arguments through StringDecoder with the
 * paired key. The object keeps no state of its own.
 */
package com.applovin.mediation.adapters

import android.content.Intent
import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

/** The app's outlined helpers (string building, tagged log lines, event reports). */
object a_2 {
    /**
     * Example: l(12, ':', 34) gives a builder holding 12:34.
     */
    @JvmStatic
    fun l(first: Long, separator: Char, second: Long): StringBuilder = StringBuilder().append(first).append(separator).append(second)

    /** Ends a timing line begun by [l] and logs it. */
    @JvmStatic
    fun w(line: StringBuilder, separator: Char, value: Long, text: String) {
        // Continuing l's builder 12:34, w(line, ':', 56, "ms") logs 12:34:56:ms; the caller's
        // builder itself keeps the appended value.
        Logger.debug(line.append(separator).append(value).toString() + separator + text)
    }

    /**
     * Returns its argument as it is.
     */
    @JvmStatic
    fun c(what: Int): Int = what

    /** The intent of the app's internal broadcast: its action, the package under one key and the index under another. */
    @JvmStatic
    fun u(action: String, packageKey: String, packageName: String, indexKey: String, index: Int): Intent =
        Intent(action).putExtra(packageKey, packageName).putExtra(indexKey, index)

    /** Tags the next log line and returns its message. */
    @JvmStatic
    fun j(tag: String, tagKey: String, logger: Any?, msg: String, msgKey: String): String {
        Logger.tag(StringDecoder.decode(tag, tagKey))
        return StringDecoder.decode(msg, msgKey)
    }

    @JvmStatic
    fun v(category: String, key: String, analytics: Analytics, action: String, label: String?) {
        // Only the category is decoded; action and label go to the analytics call as given.
        analytics.logEvent(StringDecoder.decode(category, key), action, label)
    }

    /**
     * Appends the decoded message, then the value, to the caller's builder, so that builder keeps
     * the text as well as the returned string.
     */
    @JvmStatic
    fun i(msg: String, key: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(msg, key)).append(value).toString()

    /** Registers [layoutId] under [name] and returns the name of the next layout. */
    @JvmStatic
    fun h(layoutId: Int, codes: HashMap<String, Int>, name: String, next: String, nextKey: String): String {
        // Writes into the caller's map, replacing any earlier id stored under the same name.
        codes[name] = layoutId
        return StringDecoder.decode(next, nextKey)
    }
}
