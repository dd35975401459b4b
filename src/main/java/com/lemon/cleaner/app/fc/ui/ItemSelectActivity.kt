/*
 * Lets the user pick app entries in a three-column grid, keeping the picks in a list that starts
 * from TrustStore.load(). The selection listener adds or removes names in that list in place and
 * enables the clean button only while the list is non-empty. On open, the adapter is cleared and a
 * ListLoadRunnable is handed a fresh list and this activity to load entries off the main thread.
 * start opens the page for a result under request code 1002.
 */
package com.lemon.cleaner.app.fc.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectableItemAdapter
import app.base.BaseBindingActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.app.clean.ui.ListLoadRunnable
import com.lemon.cleaner.lib.utils.AppInfoEntry
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.cleaner.lib.utils.ThreadUtils
import binding.B1Binding
import lorvovio.NamedFlagListener
import melmedex.TrustStore

class ItemSelectActivity : BaseBindingActivity<B1Binding>() {
    @JvmField
    var adapter: SelectableItemAdapter? = null
    @JvmField
    var selectedPaths: ArrayList<String>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Boot wall-clock time is the current time minus time since boot. For example, 1,000,000
        // ms now minus 400,000 ms elapsed gives 600,000 ms; the result is logged with that value
        // as the tag.
        val sysCurtime:Long = System.currentTimeMillis()
        val sysUpTime:Long = SystemClock.elapsedRealtime()
        val bootTime:Long = sysCurtime-sysUpTime
        Log.d(bootTime.toString(), "${sysCurtime} $sysUpTime $bootTime")
        intent.getStringExtra(StringDecoder.decode("", ""))

        // selectedPaths is the one list the listener below mutates, and the clean button's state
        // is derived from it.
        selectedPaths = TrustStore.load()
        adapter = SelectableItemAdapter(
            arrayListOf(), applicationContext,
            object :NamedFlagListener{
                // Selecting adds the name only if it is absent, so repeated selects never
                // duplicate it. Deselecting removes one occurrence, and a selected name must be
                // non-null because of the !! on it.
                override fun onFlagChanged(name: String?, isSelected: Boolean) {
                    if (isSelected) {
                        if (!selectedPaths!!.contains(name)) {
                            selectedPaths!!.add(name!!)
                        }
                    } else selectedPaths!!.remove(name)
                    binding!!.cleanButton.isEnabled = selectedPaths!!.size > 0
                }
            })
    // Three columns per row.
    binding!!.recyclerView.layoutManager = GridLayoutManager(this, 3)

        // Removing the item animator stops change animations from playing when rows are toggled
        // and rebound.
        binding!!.recyclerView.itemAnimator = null
        // Each cell gets 10dp left, right and bottom and no top margin, so horizontally adjacent
        // cells end up 20dp apart and rows end up 10dp apart.
        binding!!.recyclerView.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DpUtils.dp2px(this@ItemSelectActivity, 10F)
                outRect.top = DpUtils.dp2px(this@ItemSelectActivity, 0F)
                outRect.right = DpUtils.dp2px(this@ItemSelectActivity, 10F)
                outRect.bottom = DpUtils.dp2px(this@ItemSelectActivity, 10F)
            }
        })
        binding!!.recyclerView.adapter = adapter

        binding!!.cleanButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 9))
        // The initial button state reflects the loaded list before any toggle happens.
        binding!!.cleanButton.isEnabled = selectedPaths!!.size > 0
        // Clearing and notifying shows an empty grid until the background load delivers entries.
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        val items = ArrayList<AppInfoEntry>()
        ThreadUtils.execute(ListLoadRunnable(items, this))
    }

    override fun getLayoutId(): Int = R.layout.b1
    override fun getTitleRes(): Int = R.string.qg

    companion object {
        /** Opens the trusted apps page from the virus list, which rebuilds itself when the page returns (request 1002). */
        @JvmStatic
        fun start(activity: Activity, source: String?, extra: String?) {
            val intent = Intent(activity, ItemSelectActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), extra)
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            activity.startActivityForResult(intent, 1002)
        }
    }
}
