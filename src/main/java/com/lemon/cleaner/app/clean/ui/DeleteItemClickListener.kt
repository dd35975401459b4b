package com.lemon.cleaner.app.clean.ui

import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.JsonSerializer
import com.lemon.cleaner.lib.utils.ToastUtils
import app.adjust.Analytics
import storage.FileStore
import melmedex.SortOrder

class DeleteItemClickListener(
    private val host: VirusListActivity,
    private val item: VirusAppItem,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                Analytics.getInstance().logEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                item.selected = true
                host.adapter!!.removeItemUnder(item.label, item)
                host.rebuildList()
                host.finishIfEmpty()
            }
            else -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                val pkgName: String = item.packageName
                val ls = SortOrder.loadTrustedList()
                if (!ls.contains(pkgName)) {
                    ls.add(pkgName)
                }
                val json = try {
                    JsonSerializer.shared.toJson(ls)
                } catch (e: Exception) {
                    Logger.log("GsonUtils", e.message)
                    null
                }
                FileStore.putString(
                    SortOrder.storageKey,
                    json,
                    null
                )
                Analytics.getInstance().logEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                host.adapter!!.removeItemUnder(item.label, item)
                ToastUtils.show(R.string.q2, host)
                host.finishIfEmpty()
            }
        }
    }
}
