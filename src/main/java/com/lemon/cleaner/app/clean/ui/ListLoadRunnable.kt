/*
 * Loads the installed app list, flags entries already in the trusted list and shows them on the
 * item-select screen, in two steps run by two instances. The constructor that takes the list first
 * makes mode 0. That mode fills items, then posts a mode 1 instance holding the same list to the
 * UI thread. Mode 1 adds the list to the adapter and refreshes the view.
 */
package com.lemon.cleaner.app.clean.ui

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppInfoEntry
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.ThreadUtils
import binding.B1Binding
import com.lemon.cleaner.app.fc.ui.ItemSelectActivity
import melmedex.TrustStore

class ListLoadRunnable private constructor(
    private val mode: Int,
    private val host: ItemSelectActivity,
    private val items: MutableList<AppInfoEntry>
) :
    Runnable {
    constructor(host: ItemSelectActivity, items: MutableList<AppInfoEntry>) : this(1, host, items)
    constructor(items: ArrayList<AppInfoEntry>, host: ItemSelectActivity) : this(0, host, items)

    override fun run() {
        when (mode) {
            0 -> {
                val apps = ArrayList(AppInfoManager.getInstance().getAppList())
                val trusted = TrustStore.load()
                for (i in 0 until apps.size) {
                    val entry: AppInfoEntry = apps[i]
                    // Each entry is reset first, so it ends up selected only if it matches the
                    // trusted list now; e.g. trusted [a, b] selects just the entries for a and b.
                    entry.selected = false
                    for (j in 0 until trusted.size) {
                        val name: String = trusted[j]
                        if (entry.packageName == name) {
                            entry.selected = true
                        }
                    }
                    items.add(entry)
                }
                ThreadUtils.runOnUiThread(ListLoadRunnable(host, items))
            }
            else -> {
                host.adapter!!.addItems(items)
                host.adapter!!.notifyDataSetChanged()
                (host.binding!! as B1Binding).listContainer.setBackgroundResource(R.drawable.gb)
            }
        }
    }
}
