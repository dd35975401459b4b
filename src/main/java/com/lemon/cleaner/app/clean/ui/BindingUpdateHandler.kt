package com.lemon.cleaner.app.clean.ui

import android.content.Intent
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import binding.A7Binding
import record.CleanRecord
import app.clean.result.CloudScanPresenter
import tracking.Tracker
import melmedex.SortOrder

class BindingUpdateHandler(private val host: ExitConfirmActivity, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val text = value as String
                (host.binding!! as A7Binding).progressText.text = text
            }
            1 -> {
                val intValue = (value as Int)
                (host.binding!! as A7Binding).progressBar.setProgress(intValue)
            }
            else -> {
                val flag = value as Boolean
                val results = (host.resourceHolder as CloudScanPresenter).results
                Logger.log(
                    StringDecoder.decode("", ""),
                    StringBuilder().append(StringDecoder.decode("", ""))
                        .append(results?.size).toString()
                )
                // True when no unselected virus item is left outside the trusted list
                val allTrusted = if (results.isNullOrEmpty()) true else {
                    val trustedList = SortOrder.loadTrustedList()
                    if (trustedList.isEmpty()) false
                    else results.all {
                        it !is VirusAppItem || it.selected || trustedList.any { tt -> tt == it.packageName }
                    }
                }
                if (allTrusted) {
                    ResultActivity.start(
                        host, CleanRecord.create(0L, host.pageKey), host.source, host.extra
                    )
                    Tracker.send(StringDecoder.decode("", ""))
                } else {
                    val list = ArrayList(results!!)
                    val source = StatisticsReporter.normalizeName(host.source)
                    val extra = host.extra
                    host.startActivity(Intent(host, VirusListActivity::class.java).apply {
                        putExtra(StringDecoder.decode("", ""), list)
                        putExtra(
                            StringDecoder.decode("", ""),
                            StatisticsReporter.normalizeName(source)
                        )
                        putExtra(StringDecoder.decode("", ""), extra)
                    })
                }
                host.finish()
                host.exitAllowed = true
            }
        }
    }
}
