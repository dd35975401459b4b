/*
 * Wraps FileStore calls for the notification cleaner's switch and whitelist, a stored start time,
 * any long value by key, and a fixed freshness interval of 3 minutes, which is 180000 ms.
 */
package prefs

import com.lemon.cleaner.app.StringDecoder
import storage.FileStore
import java.util.concurrent.TimeUnit

/** The app's settings and times kept in the store. */
object Prefs {
    /** Whether the notification cleaner is on; each setting has a key of its own, so no other value's type meets it. */
    private const val KEY_NOTIFICATION_CLEAN_ENABLED = "key_notification_clean_enabled"

    /** The packages whose notifications the cleaner leaves alone, joined into one text. */
    private const val KEY_NOTIFICATION_WHITELIST = "key_user_notification_whit_list"

    /** When the app was first started (the application stores it on its first run). */
    @JvmStatic
    fun startTime(): Long = FileStore.getLong(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0L)

    /** Whether the notification cleaner is on: it is until the user switches it off on its settings page. */
    @JvmStatic
    fun isNotificationCleanEnabled(): Boolean = FileStore.getBoolean(KEY_NOTIFICATION_CLEAN_ENABLED, null, true)

    /**
     * Writes the same key that isNotificationCleanEnabled reads with a default of true, so the
     * cleaner counts as on until this stores false.
     */
    @JvmStatic
    fun setNotificationCleanEnabled(enabled: Boolean) = FileStore.putBoolean(KEY_NOTIFICATION_CLEAN_ENABLED, null, enabled)

    /** The packages the notification cleaner leaves alone, as the settings page joined them; empty when none. */
    @JvmStatic
    fun getWhitelist(): String = FileStore.getString(KEY_NOTIFICATION_WHITELIST, null).orEmpty()

    /**
     * Unlike putBoolean above, the value is the second argument here and the null is the third.
     */
    @JvmStatic
    fun setWhitelist(packages: String) = FileStore.putString(KEY_NOTIFICATION_WHITELIST, packages, null)

    /** A time kept under [key] in the default file; 0 when none was kept. */
    @JvmStatic
    fun getLong(key: String): Long = FileStore.getLong(key, null, 0L)

    /** How long a clean counts as fresh: within it the junk clean shows its result at once and home its cleaned state. */
    @JvmStatic
    fun getInterval(): Long = TimeUnit.MINUTES.toMillis(3)
}
