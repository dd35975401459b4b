package prefs

import com.lemon.cleaner.app.StringDecoder
import storage.FileStore
import java.util.concurrent.TimeUnit

/** The app's settings and times kept in the store. */
object Prefs {
    /** When the app was first started (the application stores it on its first run). */
    @JvmStatic
    fun startTime(): Long = FileStore.getLong(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0L)

    /** Whether the user has switched the notification cleaner on. */
    @JvmStatic
    fun isNotificationCleanEnabled(): Boolean = FileStore.getBoolean(StringDecoder.decode("", ""), null, false)

    /** After a clean, the same clean within this time goes straight to its result. */
    private val CLEAN_INTERVAL = TimeUnit.MINUTES.toMillis(3)

    /** A time kept in the store under [key]; 0 when none was kept. */
    @JvmStatic
    fun getLong(key: String): Long = FileStore.getLong(key, null, 0L)

    @JvmStatic
    fun getInterval(): Long = CLEAN_INTERVAL
}
