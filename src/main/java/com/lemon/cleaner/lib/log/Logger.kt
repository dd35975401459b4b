/*
 * Routes every message through one log method, which picks the tag and hands the text to each
 * writer whose threshold the level meets. The tag is the call's own, else a one-shot tag set on
 * this thread, else the default. The many overloads and short names only fill in the level, tag
 * and throwable. isDebug reports enabled.
 */
package com.lemon.cleaner.lib.log

/**
 * The app's logger: messages go to every writer in [writers] at or above its level. [tag] is the default
 * tag; [tag] (the function) sets the tag of the next message only.
 */
class Logger {
    /**
     * Declaration order is the severity order, since log compares levels with >=: VERBOSE lowest,
     * ERROR highest.
     */
    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    companion object {
        @JvmField
        var tag: String = ""

        @JvmField
        var traceEnabled = false

        @JvmField
        var fileEnabled = false

        @JvmField
        var enabled = true

        @JvmField
        var writers: MutableList<LogWriter> = ArrayList()

        /**
         * A ThreadLocal, so a tag set on one thread never labels another thread's message.
         */
        private val nextTag = ThreadLocal<String?>()

        /** The logger under the other names the app calls. */
        @JvmStatic
        val channel: Companion
            get() = this

        @JvmStatic
        val isDebug: Boolean
            get() = enabled

        @JvmStatic
        fun setTag(tag: String?) = tag(tag)

        @JvmStatic
        fun d(tag: String?, msg: String?) = debug(tag, msg)

        @JvmStatic
        fun d(msg: String?) = debug(msg)

        /** ... and under its short names: [u] tags, [a] and [h] debug, [c] informs, [e] reports an error. */
        fun u(tag: String?) = tag(tag)

        fun a(msg: String?) = debug(msg)

        fun h(msg: String?) = debug(msg)

        fun c(msg: String?) = info(msg)

        fun e(tr: Throwable?, msg: String?) = error(tr, msg)

        /** Sets the tag of the next message logged on this thread. */
        @JvmStatic
        fun tag(tag: String?) {
            nextTag.set(tag)
        }

        @JvmStatic
        fun log(level: LogLevel, tag: String?, msg: String?, tr: Throwable?) {
            // For example, tag("Net") then debug("x") logs under Net, and a following debug("y")
            // falls back to the default tag.
            val resolvedTag = tag ?: nextTag.get() ?: this.tag
            // Cleared even when the call brought its own tag, so any message consumes a pending
            // one-shot tag.
            nextTag.remove()
            // A null message with a throwable logs the throwable's toString; with neither, the
            // text is empty.
            val text = msg ?: tr?.toString() ?: ""
            // Loops over a copy, so a writer added or removed from inside write does not disturb
            // this loop; with no writers, nothing is logged.
            for (writer in writers.toList()) {
                if (level >= writer.level) writer.write(level, resolvedTag, text, tr)
            }
        }

        @JvmStatic
        fun log(tag: String?, msg: String?) = log(LogLevel.DEBUG, tag, msg, null)

        @JvmStatic
        fun log(msg: String?) = log(LogLevel.DEBUG, null, msg, null)

        @JvmStatic
        fun debug(tag: String?, msg: String?) = log(LogLevel.DEBUG, tag, msg, null)

        @JvmStatic
        fun debug(msg: String?) = log(LogLevel.DEBUG, null, msg, null)

        @JvmStatic
        fun info(tag: String?, msg: String?) = log(LogLevel.INFO, tag, msg, null)

        @JvmStatic
        fun info(msg: String?) = log(LogLevel.INFO, null, msg, null)

        @JvmStatic
        fun warn(tag: String?, msg: String?) = log(LogLevel.WARN, tag, msg, null)

        @JvmStatic
        fun warn(msg: String?) = log(LogLevel.WARN, null, msg, null)

        @JvmStatic
        fun error(tag: String?, msg: String?) = log(LogLevel.ERROR, tag, msg, null)

        @JvmStatic
        fun error(msg: String?) = log(LogLevel.ERROR, null, msg, null)

        @JvmStatic
        fun error(tr: Throwable?, msg: String?) = log(LogLevel.ERROR, null, msg, tr)
    }
}
