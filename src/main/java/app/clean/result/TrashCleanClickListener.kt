/*
 * Routes TrashCleanFragment's button clicks by the action fixed at construction. Action 0 hands
 * off to the fragment's static resetUiAndClear, and 1 reports and dismisses the fragment's dialog.
 * Any other value does the same, then opens MainActivity and finishes the host.
 */
package app.clean.result

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

internal class TrashCleanClickListener(private val owner: TrashCleanFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> TrashCleanFragment.resetUiAndClear(owner)
            1 -> {
                StatisticsReporter.reportEventC(owner.activity)
                owner.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(owner.activity)
                owner.dialog!!.dismissAllowingStateLoss()
                // The host must be LETrashCleanMONCLEANER or the cast throws.
                val activity = owner.activity!! as LETrashCleanMONCLEANER
                val intent = MainActivity.createIntent(activity, StringDecoder.decode("", ""))
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
