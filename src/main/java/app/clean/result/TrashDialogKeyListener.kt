/*
 * Any key but back returns false at once so the dialog handles it; back always ends in true after
 * the dismissal. Kind 0 dismisses confirmDialog as TrashDialogClickListener kind 1 does. Any other
 * kind dismisses and nulls resultDialog, like that listener's default branch.
 */
package app.clean.result

import android.content.DialogInterface
import android.view.KeyEvent
import com.lemon.cleaner.app.tool.StatisticsReporter

/** The back key on the app leftovers page's dialogs: [kind] 0 closes the clean dialog, 1 the details of a file. */
class TrashDialogKeyListener(private val presenter: TrashClearPresenter, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (kind == 0) {
            StatisticsReporter.reportEventG(presenter.activity)
            presenter.confirmDialog!!.dismissAllowingStateLoss()
        } else {
            StatisticsReporter.reportEventH(presenter.activity)
            presenter.resultDialog!!.dismissAllowingStateLoss()
            presenter.resultDialog = null
        }
        return true
    }
}
