/*
 * Configures a page from fixed resource IDs whose perform opens RepeatFileActivity with the shared
 * defaultKey. The callback fires right after the start request, independent of the result of the
 * opened screen. onFinished finishes the host activity and then runs the exit action it was given.
 * Apart from its key and resources, it behaves like its sibling pages.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity

class MusicPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * This decoded name selects the Prefs entry that isDue checks for this page.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pg
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
            return R.string.ki
        }
    override val hintRes: Int
        get() {
            return R.string.l1
        }
    override val iconRes: Int
        get() {
            return R.mipmap.z
        }
    override val tipRes: Int
        get() {
            return R.string.pm
        }
    override val imageRes: Int
        get() {
            return R.drawable.iy
        }
    override val buttonRes: Int
        get() {
            return R.string.mo
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        // start is called on the activity class directly, not through a Launcher object.
        RepeatFileActivity.start(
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
