/*
 * Reports to StatisticsReporter, then dismisses the VideoCleanPresenter dialog that kind maps to:
 * 1 clearingDialog, 2 and 3 resultDialog, and any other kind confirmDialog. The field must be set
 * when its button is clicked or !! throws.
 */
package app.clean.result

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

/**
 * The buttons of the video page's dialogs: [kind] 0 cleans, 1 closes the clean dialog, 2 stays on the page,
 * 3 leaves it for the home page, 4 closes the details of a video.
 */
class VideoDialogClickListener(private val presenter: VideoCleanPresenter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // clearSelected does the clean; nothing is reported here.
            0 -> presenter.clearSelected()
            1 -> {
                StatisticsReporter.reportEventG(presenter.activity)
                presenter.clearingDialog!!.dismissAllowingStateLoss()
            }
            2 -> {
                StatisticsReporter.reportEventC(presenter.activity)
                presenter.resultDialog!!.dismissAllowingStateLoss()
            }
            3 -> {
                StatisticsReporter.reportEventD(presenter.activity)
                presenter.resultDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                // Finishing after starting MainActivity keeps the page off the back stack.
                activity.finish()
            }
            else -> {
                StatisticsReporter.reportEventH(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
                // Only confirmDialog is nulled, matching VideoDialogKeyListener's kind 1.
                presenter.confirmDialog = null
            }
        }
    }
}
