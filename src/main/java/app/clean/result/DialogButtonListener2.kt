package app.clean.result

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.TrashCleanActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

internal class DialogButtonListener2(private val owner: TrashCleanFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.resetUiAndClear()
            1 -> {
                StatisticsReporter.reportEventC(owner.activity)
                owner.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(owner.activity)
                owner.dialog!!.dismissAllowingStateLoss()
                val activity = owner.activity!! as TrashCleanActivity
                val intent = MainActivity.launcher.buildIntent(activity, StringDecoder.decode("", ""))
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
