/*
 * Handles every click on the page RepeatFileCleanPresenter drives. actionId is fixed at
 * construction and picks the step, so one class serves the select-all toggle, the clean button and
 * the dialog buttons. Action 1 builds the dialog and wires its buttons back here as actions 3 and
 * 4. The later actions reach the presenter's dialog fields through !!, so each field must be set
 * before its button is clicked.
 */
package app.clean.result

import android.view.View
import binding.AlBinding
import cleaner.locale.SizeFormatter
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.MainActivity
import app.adjust.Analytics
import com.lemon.cleaner.lib.utils.AppUtils

class RepeatFileClickListener(val presenter: RepeatFileCleanPresenter, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = presenter.activity!!
                Analytics.getInstance().logEvent(activity.getPageKey(), StringDecoder.decode("", ""),
                        activity.source, activity.extra)
                // The state is read before it is flipped, so the view and the presenter both get
                // the inverse: selected true becomes unselected and selectAll(false).
                val selected = (activity.binding!! as AlBinding).header.tvSelectAll.isSelected
                val selectAllView = (activity.binding!! as AlBinding).header.tvSelectAll
                selectAllView.isSelected = !selected
                presenter.selectAll(!selected)
            }
            // Nothing happens unless AppUtils.isClickAllowed() returns true.
            1 -> if (AppUtils.getInstance().isClickAllowed()) {
                for (group in presenter.groups) {
                    for (item in group.items) {
                        if (item!!.info.isSelected) {

                        }
                    }
                }
                // Without the presenter's binding no dialog is built, so a click after the view is
                // gone does nothing.
                if (presenter.hasBinding()) {
                    val builder = CommonDialog.Builder()
                    val activity = presenter.activity!!
                    val title = activity.getString(R.string.d5)
                    val params = builder.config
                    params.title = title
                    params.message = activity.getString(R.string.lq)
                    val size = SizeFormatter.formatSize(presenter.getSelectedSize())
                    // The dialog is kept in presenter.dialog, which action 4 dismisses.
                    presenter.dialog = builder.build()
                    params.positiveText = size
                    builder.setContentColor()
                    builder.setCancelButton(activity.getString(R.string.ld),
                            RepeatFileClickListener(presenter, 3))
                    // Back on the dialog goes to RepeatFileDialogKeyListener action 1, which
                    // dismisses whichever dialog sent the key.
                    params.keyListener = RepeatFileDialogKeyListener(presenter, 1)
                    builder.setConfirmButton(activity.getString(R.string.lc),
                            RepeatFileClickListener(presenter, 4))
                    presenter.dialog!!.show(activity.supportFragmentManager,
                            StringDecoder.decode("", ""))
                    StatisticsReporter.reportEventI(activity)
                }
            }
            2 -> {
                StatisticsReporter.reportEventH(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
                // Clearing the field matches what RepeatFileDialogKeyListener action 0 does on
                // back.
                presenter.confirmDialog = null
            }
            3 -> RepeatFileCleanPresenter.performClean(presenter)
            4 -> {
                StatisticsReporter.reportEventG(presenter.activity)
                // Unlike action 2, this leaves presenter.dialog set after dismissing it.
                presenter.dialog!!.dismissAllowingStateLoss()
            }
            5 -> {
                StatisticsReporter.reportEventC(presenter.activity)
                presenter.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(presenter.activity)
                presenter.exitDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(MainActivity.createIntent(
                        activity, StringDecoder.decode("", "")))
                // Finishing after starting MainActivity keeps this page off the back stack.
                activity.finish()
            }
        }
    }
}
