/*
 * Drives the clean page's two dialogs from one click handler that the type value selects. The
 * first branch builds a confirmation dialog through the presenter held in the host's
 * resourceHolder, and stores it in the presenter's resultDialog before showing it. The other
 * branches expect the host's exitDialog to exist: they report a statistic, dismiss that dialog,
 * and the last branch also returns to the main page.
 */
package com.lemon.cleaner.app.clean.ui

import android.view.View

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppUtils
import cleaner.locale.SizeFormatter
import app.clean.result.ProfessionalClearPresenter
import app.clean.result.DialogButtonListener
import app.clean.result.DialogKeyListener

// type 0 opens the clean dialog, 1 stays on the page, any other value leaves it
class DialogClickListener(private val host: CleanActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // When canClick returns false, the click is ignored and nothing is built or
                // reported.
                if (AppUtils.getInstance().canClick()) {
                    val basePresenter = host.resourceHolder as ProfessionalClearPresenter
                    // Without a binding the presenter gets no dialog and no statistic is reported.
                    if (basePresenter.hasBinding()) {
                        val builder = CommonDialog.Builder()
                        val hostActivity = basePresenter.activity!!
                        val activity = hostActivity as CleanActivity
                        val titleText = activity.getString(R.string.d5)
                        val params = builder.config
                        params.title = titleText
                        params.message = activity.getString(R.string.lq)
                        val selectedBytes = activity.model!!.selectedSize!!
                        val sizeText = SizeFormatter.formatSize(selectedBytes)

                        basePresenter.resultDialog = builder.build()
                        params.positiveText = sizeText
                        builder.setContentColor()
                        // set the confirm/cancel button text
                        builder.setConfirmButton(activity.getString(R.string.ld), DialogButtonListener(basePresenter, 1))
                        params.keyListener = DialogKeyListener(basePresenter, 1)
                        builder.setCancelButton(activity.getString(R.string.lc), DialogButtonListener(basePresenter, 2))
                        // Showing the dialog under the presenter's TAG lets the fragment manager
                        // find it later by that tag.
                        basePresenter.resultDialog!!.show(activity.supportFragmentManager, ProfessionalClearPresenter.TAG)
                        StatisticsReporter.reportEventI(hostActivity)
                    }
                }
            }
            1 -> {
                StatisticsReporter.reportEventC(host)
                // dismissAllowingStateLoss still works after the activity's state has been saved,
                // and the !! throws if no exit dialog was assigned.
                host.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(host)
                // The dialog is dismissed before the host finishes, so it is gone before the
                // activity goes away.
                host.exitDialog!!.dismissAllowingStateLoss()
                host.startActivity(MainActivity.buildIntent(host, StringDecoder.decode("", "")))
                host.finish()
            }
        }
    }
}
