/*
 * Reports to StatisticsReporter, then dismisses the TrashClearPresenter dialog field that kind
 * maps to: 1 confirmDialog, 2 and 3 progressDialog, and any other kind resultDialog. That field
 * must be set when its button is clicked or !! throws.
 */
package app.clean.result

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

/**
 * The buttons of the app leftovers page's dialogs: [kind] 0 cleans, 1 closes the clean dialog, 2 stays on
 * the page, 3 leaves it for the home page, 4 closes the details of a file.
 */
class TrashDialogClickListener(private val presenter: TrashClearPresenter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // finishClear does the work; this branch reports nothing.
            0 -> presenter.finishClear()
            1 -> {
                StatisticsReporter.reportEventG(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
            }
            2 -> {
                StatisticsReporter.reportEventC(presenter.activity)
                presenter.progressDialog!!.dismissAllowingStateLoss()
            }
            3 -> {
                StatisticsReporter.reportEventD(presenter.activity)
                presenter.progressDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                // Finishing after starting MainActivity keeps the page off the back stack.
                activity.finish()
            }
            else -> {
                StatisticsReporter.reportEventH(presenter.activity)
                presenter.resultDialog!!.dismissAllowingStateLoss()
                // Only resultDialog is nulled, matching TrashDialogKeyListener's kind 1.
                presenter.resultDialog = null
            }
        }
    }
}
