/*
 * Handles the two buttons of a confirm dialog on the virus list, both acting on one VirusAppItem.
 * Mode 0 marks the item selected, removes it and rebuilds the list. Any other mode adds its
 * package to the trusted list, saves that list and removes the item. Both paths dismiss the dialog
 * first and end with finishIfEmpty, which runs after the item has been removed.
 */
package com.lemon.cleaner.app.clean.ui

import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.app.fc.ui.VirusAppsActivity
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.GsonUtils
import com.lemon.cleaner.lib.utils.ToastUtils
import app.adjust.Analytics
import storage.FileStore
import melmedex.TrustStore

class DeleteItemClickListener(
    private val host: VirusAppsActivity,
    private val item: VirusAppItem,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                Analytics.getInstance().trackEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                // A selected item passes the check in BindingUpdateHandler without needing to be
                // trusted.
                item.selected = true
                host.adapter!!.removeItemUnder(item.getLabel(), item)
                host.rebuildList()
                host.finishIfEmpty()
            }
            else -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                val pkgName: String = item.getPackageName()
                val trustedList = TrustStore.load()
                // The contains check keeps a package from being added twice when it is trusted
                // again.
                if (!trustedList.contains(pkgName)) {
                    trustedList.add(pkgName)
                }
                // If Gson throws, the message is logged and null is passed to FileStore.putString
                // under TrustStore.KEY.
                val json = try {
                    GsonUtils.gson.toJson(trustedList)
                } catch (e: Exception) {
                    Logger.log("GsonUtils", e.message)
                    null
                }
                FileStore.putString(
                    TrustStore.KEY,
                    json,
                    null
                )
                Analytics.getInstance().trackEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    *arrayOf(host.source, host.extra)
                )
                host.adapter!!.removeItemUnder(item.getLabel(), item)
                ToastUtils.show(host.getString(R.string.q2))
                host.finishIfEmpty()
            }
        }
    }
}
