/*
 * Handles the two buttons of the cloud scan's exit dialog. Mode 0 reports and only closes the
 * dialog; any other mode reports, closes it, opens the main screen and finishes the scan screen.
 */
package com.lemon.cleaner.app.clean.ui

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

class ScanExitClickListener(private val host: CloudScanActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                StatisticsReporter.reportEventC(host)
                // confirmDialog must still be set when the button is clicked, or the !! throws.
                host.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.reportEventD(host)
                host.confirmDialog!!.dismissAllowingStateLoss()
                host.startActivity(MainActivity.createIntent(host, StringDecoder.decode("", "")))
                host.finish()
            }
        }
    }
}
