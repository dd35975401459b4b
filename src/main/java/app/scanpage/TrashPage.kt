/*
 * Every resource id is 0 and key comes from StringDecoder, so PushNotifier and ZipPage inherit the
 * same empty page.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import app.singleton.DefaultProvider
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.ExitDialogAction

/** The page of a feature this flavor has no screen for: with no texts or images it is never offered. */
open class TrashPage(activity: FragmentActivity) : BasePage(activity) {
    override val key: String
        get() = StringDecoder.decode("", "")
    override val summaryRes: Int
        get() = 0
    override val subtitleRes: Int
        get() = 0
    override val actionTextRes: Int
        get() = 0
    override val hintRes: Int
        get() = 0
    override val iconRes: Int
        get() = 0
    override val tipRes: Int
        get() = 0
    override val imageRes: Int
        get() = 0
    override val buttonRes: Int
        get() = 0
    override val titleRes: Int
        get() = 0

    /**
     * The callback runs right after DefaultProvider is told, with nothing awaited in between.
     */
    override fun perform(callback: () -> Unit) {
        DefaultProvider.onPageSelected(activity)
        callback.invoke()
    }

    /**
     * The activity is finished before action runs, so the action sees it already finishing.
     */
    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
