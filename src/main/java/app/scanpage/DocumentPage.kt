/*
 * Configures a page from fixed resource IDs whose perform opens VideoCleanActivity through its
 * Launcher. Its titleRes and subtitleRes share their IDs with several sibling pages, and only the
 * remaining resources set it apart. perform starts the screen with defaultKey and then calls back
 * at once. onFinished closes the host before running the exit action.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.VideoCleanActivity

class DocumentPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * The decoded value here is this page's own isDue timer name in Prefs.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.ph
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
            return R.string.kh
        }
    override val hintRes: Int
        get() {
            return R.string.l0
        }
    override val iconRes: Int
        get() {
            return R.mipmap.y
        }
    override val tipRes: Int
        get() {
            return R.string.pl
        }
    override val imageRes: Int
        get() {
            return R.drawable.iz
        }
    override val buttonRes: Int
        get() {
            return R.string.mp
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        // The Launcher object is used here, while some sibling pages call start on the activity
        // class itself.
        VideoCleanActivity.Launcher.start(
            activity,
            defaultKey,
            ""
        )
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
