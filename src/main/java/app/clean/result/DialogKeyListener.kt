/*
 * Back-key handler for a ProfessionalClearPresenter's dialogs. Kind 0 closes the confirm dialog,
 * and any other kind closes the dialog it is attached to; each reports an event first.
 */
package app.clean.result

import android.content.DialogInterface
import android.view.KeyEvent
import com.lemon.cleaner.app.tool.StatisticsReporter

class DialogKeyListener(private val owner: ProfessionalClearPresenter, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true only for back consumes that key, while other keys fall through to default
        // handling.
        var flag = false

        when (kind) {
            0 -> if (keyCode == KeyEvent.KEYCODE_BACK) {
                flag = true
                StatisticsReporter.reportEventG(owner.activity)
                owner.confirmDialog!!.dismissAllowingStateLoss()
                // Clearing the field matches the kind 0 button path.
                owner.confirmDialog = null
            }
            else -> if (keyCode == KeyEvent.KEYCODE_BACK) {
                flag = true
                StatisticsReporter.reportEventH(owner.activity)
                // Dismisses the dialog passed in rather than a presenter field.
                dialog.dismiss()
            }
        }

        return flag
    }
}
