/*
 * Configures a page from fixed resource IDs whose perform opens TrashCleanActivity through its
 * Launcher with the shared defaultKey. The callback is invoked straight after the start request,
 * so the caller continues without waiting for the new screen. onFinished closes the host activity
 * and then hands control to the exit action.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.TrashCleanActivity

class DownloadPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * isDue reads the stored time from Prefs under this decoded name.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pi
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
            return R.string.km
        }
    override val hintRes: Int
        get() {
            return R.string.l5
        }
    override val iconRes: Int
        get() {
            return R.mipmap.a2
        }
    override val tipRes: Int
        get() {
            return R.string.pq
        }
    override val imageRes: Int
        get() {
            return R.drawable.j0
        }
    override val buttonRes: Int
        get() {
            return R.string.mq
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        // Both this call and the callback run on the caller's thread in sequence.
        TrashCleanActivity.Launcher.start(activity, defaultKey, "")
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
