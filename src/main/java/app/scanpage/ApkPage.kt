/*
 * Configures a page from fixed resource IDs whose perform opens NotificationCleanActivity. The
 * callback runs as soon as the start call returns, not when that screen closes. onFinished
 * finishes the host activity first and then runs the exit action.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.NotificationCleanActivity

class ApkPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * isDue reads Prefs under this key, so pages that share a key value would share one timer.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pd
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
            return R.string.kj
        }
    override val hintRes: Int
        get() {
            return R.string.l2
        }
    override val iconRes: Int
        get() {
            return R.mipmap.a0
        }
    override val tipRes: Int
        get() {
            return R.string.pn
        }
    override val imageRes: Int
        get() {
            return R.drawable.iw
        }
    override val buttonRes: Int
        get() {
            return R.string.mn
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        // The screen receives the shared defaultKey and a fixed third argument, not this page's
        // key.
        NotificationCleanActivity.start(
            activity,
            defaultKey,
            ""
        )
        callback.invoke()
    }

    /**
     * The host is asked to finish before the action runs, so the action must not rely on the host
     * staying in the foreground.
     */
    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
