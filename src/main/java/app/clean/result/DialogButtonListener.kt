package app.clean.result

import android.view.View
import com.lemon.cleaner.app.tool.StatisticsReporter

/**
 * Click listener shared by the buttons of a ProfessionalClearPresenter's dialogs, with behavior
 * chosen by kind.
 */
class DialogButtonListener(private val owner: ProfessionalClearPresenter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 dismisses the confirm dialog and clears the field, so later code sees no
                // dialog.
                StatisticsReporter.reportEventG(owner.activity)
                owner.confirmDialog!!.dismissAllowingStateLoss()
                owner.confirmDialog = null
            }
            // Kind 1 passes the confirm action to the presenter.
            1 -> ProfessionalClearPresenter.onConfirmClicked(owner)
            else -> {
                // Any other kind closes the result dialog but keeps its reference.
                StatisticsReporter.reportEventH(owner.activity)
                owner.resultDialog!!.dismissAllowingStateLoss()
            }
        }
    }
}
