/*
 * Defines a logging destination that carries its own minimum level, and one destination that
 * prints to the system log.
 */
package com.lemon.cleaner.lib.log

import android.util.Log

/** A destination of [Logger]'s messages at or above [level]. */
abstract class LogWriter(@JvmField val level: Logger.LogLevel) {
    /**
     * level here is the message's level, not the writer's threshold; Logger calls this only when
     * the first is at least the second.
     */
    abstract fun write(level: Logger.LogLevel, tag: String, msg: String, tr: Throwable?)

    /** Writes to the system log. */
    class ConsoleLogWriter(level: Logger.LogLevel) : LogWriter(level) {
        override fun write(level: Logger.LogLevel, tag: String, msg: String, tr: Throwable?) {
            // The when is exhaustive, so a new LogLevel must get a priority here.
            val priority = when (level) {
                Logger.LogLevel.VERBOSE -> Log.VERBOSE
                Logger.LogLevel.DEBUG -> Log.DEBUG
                Logger.LogLevel.INFO -> Log.INFO
                Logger.LogLevel.WARN -> Log.WARN
                Logger.LogLevel.ERROR -> Log.ERROR
            }
            // With a throwable, its stack trace follows the message on a new line in one entry.
            Log.println(priority, tag, if (tr == null) msg else msg + '\n' + Log.getStackTraceString(tr))
        }
    }
}
