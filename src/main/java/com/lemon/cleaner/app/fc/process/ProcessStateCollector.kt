/*
 * Turns each AppProcessState emission into visibility changes and list updates on the activity's
 * binding, working through the activity's public fields. Loading and Empty switch between the scan
 * view, content group and empty view. Loaded sets up the list and logs an event. ItemChanged and
 * ItemRemoved act on the existing adapter only after hasAdapter confirms it exists.
 */
package com.lemon.cleaner.app.fc.process

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.AppListAdapter
import app.adjust.Analytics
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import decoration.AppItemDecoration
import kotlinx.coroutines.flow.FlowCollector
import uistate.AppProcessState

class ProcessStateCollector(private val moncleaner: AppProcessActivity) :
    FlowCollector<AppProcessState> {
    override suspend fun emit(state: AppProcessState) {
        when (state) {
            is AppProcessState.Loading -> {
                moncleaner.binding?.run {
                    contentGroup.visibility = View.GONE
                    scanView.visibility = View.VISIBLE
                    scanView.showLoading()
                    emptyView.visibility = View.GONE
                }
            }

            is AppProcessState.Loaded -> {
                val appList = state.apps
                // A new layout manager is created and set on every Loaded state.
                val linearLayoutManager = LinearLayoutManager(moncleaner)
                moncleaner.binding?.run {
                    scanView.visibility = View.GONE
                    scanView.hideLoading()
                    emptyView.visibility = View.GONE
                    contentGroup.visibility = View.VISIBLE

                    recyclerView.setLayoutManager(linearLayoutManager)
                    countText.text = String.format(
                        moncleaner.getString(R.string.ai),
                        appList.count { it.checked })

                    // The adapter, decoration and click listener are attached only on the first
                    // Loaded state; later Loaded states update the count text while the adapter
                    // keeps its original list.
                    if (recyclerView.adapter == null) {
                        moncleaner.adapter = AppListAdapter(appList)
                        recyclerView.setAdapter(moncleaner.adapter)
                        recyclerView.addItemDecoration(AppItemDecoration())
                        // Routes row taps back to AppProcessActivity.onItemClick.
                        moncleaner.adapter.itemClickListener = moncleaner
                    }
                }
                Analytics.getInstance()
                Analytics.logEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    moncleaner.source, moncleaner.pageId.value
                )
            }

            is AppProcessState.ItemChanged -> {
                // The state carries the position/item pair recorded by the activity, and its first
                // element is the row index.
                val position = state.item
                if (moncleaner.hasAdapter()) {
                    moncleaner.adapter.notifyItemChanged(position.first)
                    moncleaner.updateCount(moncleaner.adapter.items)
                }
            }

            is AppProcessState.ItemRemoved -> {
                val packageName = state.packageName
                if (moncleaner.hasAdapter()) {
                    // Searches by package name rather than a stored position because earlier
                    // removals shift indexes; a missing package yields -1 and nothing changes.
                    val indexOfFirst = moncleaner.adapter.items.indexOfFirst { item ->
                        item.packageName == packageName
                    }
                    if (indexOfFirst >= 0) {
                        val appListAdapter = moncleaner.adapter
                        appListAdapter.notifyItemRemoved(indexOfFirst)
                        appListAdapter.items.removeAt(indexOfFirst)
                        // Recounts after the removal, which may also reveal the empty view when
                        // the last row is removed.
                        moncleaner.updateCount(moncleaner.adapter.items)
                    }
                }
            }

            is AppProcessState.Empty -> {
                // Hides both the content and the scan view and leaves only the empty view, whose
                // retry button dispatches LoadApps again.
                moncleaner.binding?.run {
                    contentGroup.visibility = View.GONE
                    scanView.visibility = View.GONE
                    scanView.showLoading()
                    emptyView.visibility = View.VISIBLE
                }
            }
        }
    }


}
