/*
 * Configures a page that opens PhotoResultActivity through its Launcher. Four of its resource
 * properties return 0, so only the summary, subtitle, image, button and title resources carry
 * content. perform then runs the callback at once, and onFinished closes the host before running
 * the exit action.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.photo.PhotoResultActivity

class PhotoScanPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * isDue looks up the last stored time for this page under this decoded name.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pb
        }
    override val subtitleRes: Int
        get() {
            return R.string.jt
        }
    override val actionTextRes: Int
        get() {
            // Android never assigns 0 to a real resource, so any code that displays this field has
            // to treat 0 as absent.
            return 0
        }
    override val hintRes: Int
        get() {
            return 0
        }
    override val iconRes: Int
        get() {
            return 0
        }
    override val tipRes: Int
        get() {
            return 0
        }
    override val imageRes: Int
        get() {
            return R.drawable.iv
        }
    override val buttonRes: Int
        get() {
            return R.string.l9
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        PhotoResultActivity.Launcher.start(activity, defaultKey, "")
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
