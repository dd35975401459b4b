/*
 * Applies each DeviceInfoState from the activity's flow and ignores every state except Loaded. On
 * Loaded it creates the two adapters or refreshes their items. It attaches both in one
 * ConcatAdapter only while the RecyclerView has no adapter yet. The adapters live in the
 * activity's fields, so they are reused across emissions.
 */
package com.lemon.cleaner.app.fc.device.activity

import app.list.ItemListAdapter
import app.list.SimpleTextAdapter
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.cleaner.app.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import state.DeviceInfoState
import app.adjust.Analytics

internal class DeviceInfoStateCollector<T>(
    val outerActivity: DeviceInfoActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This cast is unchecked, so any value that is not a DeviceInfoState throws.
        when (val state = value as DeviceInfoState) {
            is DeviceInfoState.Loaded -> with(outerActivity) {
                val data = state.data
                // 初始化或更新适配器
                val currentInfoAdapter = infoAdapter
                if (currentInfoAdapter == null) {
                    // The first part of the data is wrapped as a single-item list.
                    infoAdapter = SimpleTextAdapter(this, arrayListOf(data.first))
                } else {
                    currentInfoAdapter.replaceItems(arrayListOf(data.first))
                }

                val currentSummaryAdapter = summaryAdapter
                if (currentSummaryAdapter == null) {
                    summaryAdapter = ItemListAdapter(this, data.second)
                } else {
                    currentSummaryAdapter.replaceItems(data.second)
                }

                // 尚未设置适配器时设置 RecyclerView
                val rv = binding?.recyclerView
                // If the binding is null the safe calls do nothing, and attachment waits for a
                // later Loaded emission.
                if (rv?.adapter == null) {
                    // The two adapters were assigned just above, so the non-null assertions hold.
                    // Info rows show before summary rows.
                    val concat = ConcatAdapter(infoAdapter!!, summaryAdapter!!)
                    binding?.recyclerView?.adapter = concat
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
                }

                // Runs on every Loaded emission, not just the first.
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
            }
            else -> Unit
        }
    }
}
