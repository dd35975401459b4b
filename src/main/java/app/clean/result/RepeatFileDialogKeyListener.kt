/*
 * Handles only the back key: it returns true after dismissing, and any other key returns false so
 * the dialog treats it as usual. Action 0 reports, dismisses presenter.confirmDialog and then sets
 * it to null, as RepeatFileClickListener action 2 does. Every other action dismisses the dialog
 * that sent the key.
 */
package app.clean.result

import android.content.DialogInterface
import android.view.KeyEvent
import com.lemon.cleaner.app.tool.StatisticsReporter

class RepeatFileDialogKeyListener(val presenter: RepeatFileCleanPresenter, val actionId: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (actionId) {
            0 -> if (keyCode == KeyEvent.KEYCODE_BACK) {
                StatisticsReporter.reportEventH(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
                presenter.confirmDialog = null
                true
            } else false
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatisticsReporter.reportEventG(presenter.activity)
                    dialog.dismiss()
                    true
                } else false
            }
        }
    }
}
