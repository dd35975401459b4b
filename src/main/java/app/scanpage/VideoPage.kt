/*
 * Configures a page from fixed resource IDs whose perform opens LETrashCleanMONCLEANER through its
 * Launcher with defaultKey and then calls back immediately. Unlike most sibling pages, it uses its
 * own title and subtitle IDs. onFinished finishes the host activity first and then invokes the
 * exit action.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER

class VideoPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * isDue reads and compares the stored time under this decoded name.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pc
        }
    override val subtitleRes: Int
        get() {
            return R.string.jz
        }
    override val actionTextRes: Int
        get() {
            return R.string.oy
        }
    override val hintRes: Int
        get() {
            return R.string.h0
        }
    override val iconRes: Int
        get() {
            return R.mipmap.v
        }
    override val tipRes: Int
        get() {
            return R.string.jn
        }
    override val imageRes: Int
        get() {
            return R.drawable.ir
        }
    override val buttonRes: Int
        get() {
            return R.string.mk
        }
    override val titleRes: Int
        get() {
            return R.string.jy
        }

    override fun perform(callback: () -> Unit) {
        // The shared defaultKey is passed here rather than this page's own key.
        LETrashCleanMONCLEANER.Launcher.start(activity, defaultKey, "")
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
