package prefs

import com.lemon.cleaner.app.StringDecoder
import storage.FileStore

/** The app's settings and times kept in the store. */
object Prefs {
    /** When the app was first started (the application stores it on its first run). */
    @JvmStatic
    fun startTime(): Long = FileStore.getLong(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0L)

    /** Whether the notification cleaner is on: set once the user uses it (NotificationCleanActivity). */
    @JvmStatic
    fun isNotificationCleanEnabled(): Boolean = FileStore.getBoolean("key_user_is_used_notification_clean", null, false)
}
