/*
 * Click handler for the presenter's dialog. Action 0 reports one statistics event and dismisses
 * the dialog. Any other action reports a different event, dismisses the dialog, opens MainActivity
 * and finishes the current activity.
 */
package app.clean.result

import android.view.View
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.tool.StatisticsReporter

internal class ActionClickListener(private val presenter: JunkCleanPresenter, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                StatisticsReporter.reportEventC(presenter.activity)
                presenter.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(presenter.activity)
                presenter.dialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                // Finishing after starting removes this screen from the back stack.
                activity.finish()
            }
        }
    }
}
