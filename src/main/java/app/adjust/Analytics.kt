/*
 * Single entry point for app events. Every logging variant ends in logEvent, which writes a debug
 * line and then forwards to the reporter if one is set.
 */
package app.adjust

import com.lemon.cleaner.lib.log.Logger
import tracking.EventReporter

/** The app's event analytics: each event (a category, an action and its labels) is handed to the [reporter]. */
object Analytics {
    @JvmField
    var firstKey: String = ""

    @JvmField
    var secondKey: String = ""

    @JvmField
    var mode: Int = 0

    @JvmField
    var reporter: EventReporter? = null

    /**
     * Returns the object itself, for Java callers that expect an instance method.
     */
    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun logEvent(category: String, action: String?, vararg labels: String?) {
        Logger.debug(category, "$action ${labels.joinToString()}")
        reporter?.report(category, action ?: "", labels.toList())
    }

    /** [logEvent] under the other names the app calls. */
    @JvmStatic
    fun trackEvent(category: String, action: String?, vararg labels: String?) = logEvent(category, action, *labels)

    @JvmStatic
    fun track(category: String, action: String?, vararg labels: String?) = logEvent(category, action, *labels)

    @JvmStatic
    fun report(category: String, action: String?, vararg labels: String?) = logEvent(category, action, *labels)

    /**
     * Spreads the array, so it reports the same as passing the labels one by one.
     */
    @JvmStatic
    fun logEventWithParams(category: String, action: String?, params: Array<out String?>) = logEvent(category, action, *params)

    /** Sets a property of this user for all later events. */
    @JvmStatic
    fun logProperty(category: String, name: String, value: String?) {
        // Only the name and value go to the reporter. Nothing happens while no reporter is set.
        reporter?.setProperty(name, value)
    }
}
