/*
 * Configures a page that is due only when the base interval has passed and a package named by a
 * decoded string is installed; the page then opens CleanActivity. perform repeats the install
 * check. When the package is missing, perform shows a dialog on the host's fragment manager and
 * returns without calling back. Otherwise it starts CleanActivity with defaultKey and then invokes
 * the callback.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import app.card.DialogController
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.clean.ui.CleanActivity
import com.lemon.cleaner.lib.utils.AdsUtils

class RequestPermissionPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * One controller is created with the page and reused each time perform shows the dialog.
     */
    val dialogController = DialogController()

    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.p8
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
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
            return R.drawable.`is`
        }
    override val buttonRes: Int
        get() {
            return R.string.ml
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun isDue(): Boolean {
        // The && short-circuits, so the package lookup runs only after the interval check passes.
        return super.isDue() && AdsUtils.isPackageInstalled(StringDecoder.decode("", ""))
    }

    override fun perform(callback: () -> Unit) {
        val notGranted = !AdsUtils.isPackageInstalled(StringDecoder.decode("", ""))
        // When the check fails, show the dialog instead of opening the screen.
        if (notGranted) {
            val hostActivity = activity
            // The cast holds because the constructor accepts only a FragmentActivity, even though
            // the base class stores it as Activity.
            val supportFragmentManager =
                (hostActivity as FragmentActivity).supportFragmentManager
            dialogController.showDialog(supportFragmentManager)
            // Returning here skips the callback, so a caller waiting on it gets no signal while
            // the dialog is shown.
            return
        }
        CleanActivity.Launcher.start(
            activity,
            defaultKey,
            ""
        )
        callback.invoke()
    }

    /**
     * This runs the same close-then-act sequence whether or not perform took the dialog path.
     */
    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
