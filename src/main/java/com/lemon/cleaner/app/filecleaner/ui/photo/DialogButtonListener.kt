/*
 * Handles clicks for the photo screens' dialogs, where the action code picks the behaviour and
 * owner supplies the dialogs and callbacks used.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import com.lemon.cleaner.app.tool.StatisticsReporter

class DialogButtonListener(
    private val owner: PhotoBaseActivity<*, *>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Code 0 confirms and closes the size dialog; any other code closes the confirm dialog,
        // and only codes other than 0 and 1 also finish owner.
        when (action) {
            0 -> {
                owner.onSizeDialogConfirmed()
                owner.hideFooter()
                owner.sizeDialog!!.dismissAllowingStateLoss()
            }
            1 -> {
                StatisticsReporter.reportEventF(owner)
                owner.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventG(owner)
                owner.confirmDialog!!.dismissAllowingStateLoss()
                owner.finish()
            }
        }
    }
}
