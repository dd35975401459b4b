/*
 * Defines one promotional page: resource IDs for its texts and images, a key, and two actions that
 * a host runs. The host calls isDue to decide whether to show the page, perform to open the page's
 * screen, and onFinished once the exit dialog returns an action. isDue compares the time stored in
 * Prefs under key with CacheConfig.intervalHours.
 */
package app.scanpage

import android.app.Activity
import prefs.Prefs
import app.settings.CacheConfig
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.lib.log.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class ActivityPage(val activity: Activity) {
    abstract val titleRes: Int
    abstract val subtitleRes: Int
    abstract val summaryRes: Int
    abstract val key: String
    abstract val actionTextRes: Int
    abstract val hintRes: Int
    abstract val iconRes: Int
    abstract val tipRes: Int
    abstract val imageRes: Int
    abstract val buttonRes: Int

    abstract fun perform(callback: () -> Unit)

    abstract fun onFinished(action: ExitDialogAction)

    // Not due until the configured number of hours has passed since the stored time for this key.
    open fun isDue(): Boolean {
        val last = Prefs.getLong(key)
        val expired =
            (System.currentTimeMillis() - last).toDuration(DurationUnit.MILLISECONDS)
        val expireDuration =
            CacheConfig.intervalHours.toDuration(DurationUnit.HOURS)
        // With intervalHours at 24 and 5 hours elapsed, 5h < 24h, so it logs and returns false. A
        // stored time later than now gives a negative duration and also returns false.
        if (expired < expireDuration) {
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + CacheConfig.intervalHours +
                    StringDecoder.decode("", "") + key
            )
            return false
        }
        return true
    }

    companion object {
        /**
         * This value is decoded again on every read. Each page passes it, not its own key, to the
         * screen it opens.
         */
        val defaultKey: String
            get() {
                return StringDecoder.decode("", "")
            }
    }
}
