package app.clean.result

import android.view.View
import com.lemon.cleaner.app.tool.StatisticsReporter

class DialogButtonListener(private val owner: PushEvent, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                StatisticsReporter.reportConfirmCancelled(owner.activity)
                owner.confirmDialog!!.dismissAllowingStateLoss()
                owner.confirmDialog = null
            }
            1 -> PushEvent.onConfirmClicked(owner)
            else -> {
                StatisticsReporter.reportResultClosed(owner.activity)
                owner.resultDialog!!.dismissAllowingStateLoss()
            }
        }
    }
}
