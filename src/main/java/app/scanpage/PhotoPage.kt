/*
 * Configures a page from fixed resource IDs whose perform opens PhotoCompressActivity with
 * defaultKey and then calls back. onFinished closes the host before running the exit action. Its
 * key, summary, hint, icon, tip, image and button resources differ from the other pages, while the
 * title and subtitle IDs are shared.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity

class PhotoPage(activity: FragmentActivity) : BasePage(activity) {
    /**
     * This value names this page's timer entry in Prefs.
     */
    override val key: String
        get() {
            return StringDecoder.decode("", "")
        }
    override val summaryRes: Int
        get() {
            return R.string.pa
        }
    override val subtitleRes: Int
        get() {
            return R.string.ld
        }
    override val actionTextRes: Int
        get() {
            return R.string.kk
        }
    override val hintRes: Int
        get() {
            return R.string.l3
        }
    override val iconRes: Int
        get() {
            return R.mipmap.a1
        }
    override val tipRes: Int
        get() {
            return R.string.po
        }
    override val imageRes: Int
        get() {
            return R.drawable.iu
        }
    override val buttonRes: Int
        get() {
            return R.string.l8
        }
    override val titleRes: Int
        get() {
            return R.string.lc
        }

    override fun perform(callback: () -> Unit) {
        // start is called on the activity class itself, passing the shared defaultKey.
        PhotoCompressActivity.start(activity, defaultKey, "")
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
