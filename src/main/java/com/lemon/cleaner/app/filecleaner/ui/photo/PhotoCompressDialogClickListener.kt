/*
 * Handles the two buttons of the compress page's dialog. Mode 0 reports one event and dismisses
 * the dialog; any other mode reports another event, dismisses the dialog, opens MainActivity and
 * finishes the page.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

class PhotoCompressDialogClickListener(
    val owner: PhotoCompressActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                StatisticsReporter.reportEventF(owner)
                // dismissAllowingStateLoss lets the click close the dialog even after the page's
                // state is saved. owner.dialog must be set, or the click throws.
                owner.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventG(owner)
                owner.dialog!!.dismissAllowingStateLoss()
                owner.startActivity(
                    MainActivity.buildIntent(
                        owner,
                        StringDecoder.decode("", "")
                    )
                )
                owner.finish()
            }
        }
    }
}
