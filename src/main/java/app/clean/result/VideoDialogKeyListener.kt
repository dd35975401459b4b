/*
 * Any key but back returns false so the dialog handles it; back always returns true after the
 * dismissal. Kind 0 dismisses clearingDialog as VideoDialogClickListener kind 1 does. Any other
 * kind dismisses and nulls confirmDialog, like that listener's default branch.
 */
package app.clean.result

import android.content.DialogInterface
import android.view.KeyEvent
import com.lemon.cleaner.app.tool.StatisticsReporter

/** The back key on the video page's dialogs: [kind] 0 closes the clean dialog, 1 the details of a video. */
class VideoDialogKeyListener(private val presenter: VideoCleanPresenter, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (kind == 0) {
            StatisticsReporter.reportEventG(presenter.activity)
            presenter.clearingDialog!!.dismissAllowingStateLoss()
        } else {
            StatisticsReporter.reportEventH(presenter.activity)
            presenter.confirmDialog!!.dismissAllowingStateLoss()
            presenter.confirmDialog = null
        }
        return true
    }
}
