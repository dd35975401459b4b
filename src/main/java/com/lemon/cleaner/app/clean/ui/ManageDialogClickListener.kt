/*
 * Serves three buttons on the virus list screen, chosen by mode. Mode 0 logs an event and starts
 * background work unless host.pending is set. Mode 1 reports an event and dismisses the common
 * dialog. Any other mode logs an event, opens the main screen and finishes this one.
 */
package com.lemon.cleaner.app.clean.ui

import android.view.View
import com.facebook.login.f_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.VirusAppsActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.ThreadUtils
import app.adjust.Analytics

class ManageDialogClickListener(private val host: VirusAppsActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                Analytics.getInstance().trackEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                // While pending reads true, a click logs the event but starts no second task.
                if (!host.pending.get()) {
                    ThreadUtils.execute(f_2(host, 7))
                }
            }
            1 -> {
                StatisticsReporter.reportEventC(host)
                host.commonDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                Analytics.getInstance().trackEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                host.startActivity(
                    MainActivity.createIntent(
                        host, StringDecoder.decode(
                            "", ""
                        )
                    )
                )
                host.finish()
            }
        }
    }
}
