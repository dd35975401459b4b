/*
 * Reads the installed apps, sorts them and exposes the result as observable state. loadInstallApps
 * builds the list on a background dispatcher, lets readInfo add per-app data, and hands the list
 * to updateList, which picks a comparator from sortOrder and writes both uiState and appList.
 * changeSort and onPackageRemoved wait for a state with content and send its apps back through
 * updateList.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppInfoManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lemon.cleaner.lib.log.Logger

class UninstallViewModel : ViewModel() {
    companion object {
        val TAG = StringDecoder.decode("", "")
    }

    val uiState: MutableStateFlow<ScanState> = MutableStateFlow(ScanState.Idle)
    /**
     * Starts as RunningState(true), which updateList maps to the label comparator and then
     * reverses because it is enabled.
     */
    val sortOrder: MutableStateFlow<UninstallState> = MutableStateFlow(UninstallState.RunningState(true))
    var showSystemApps = false
    /**
     * Holds only the apps marked selected; it is rewritten by each non-empty updateList and by
     * checkChange.
     */
    val appList: MutableStateFlow<List<AppInfo>> = MutableStateFlow(emptyList())

    internal suspend fun updateList(items : List<AppInfo>) {
        // Both values are filled in on the background dispatcher
        val start = Ref.LongRef()
        val end = Ref.LongRef()
        withContext(Dispatchers.Default) {
            uninstallResultSuspend(start, end)
        }
        // An empty list produces Scanning instead of Loaded, and appList keeps its previous value.
        val finalState = if (items.isEmpty()) {
            ScanState.Scanning(start.element, end.element)
        } else {
            val state = sortOrder.value
            val comparator = when (state) {
                is UninstallState.FinishedState -> SizeComparator<AppInfo>()
                is UninstallState.PendingState -> TimeComparator<AppInfo>()
                else -> LabelComparator<AppInfo>()
            }
            // An enabled order flips the comparator's result: if it gives [a, b, c], the list
            // becomes [c, b, a].
            val sorted: List<AppInfo> = items.sortedWith(comparator).run { if (state.enabled) this.reversed() else this }
            appList.value = sorted.filter { it.selected }
            ScanState.Loaded(apps = sorted, totalSize = start.element, selectedSize = end.element, sort = state)
        }
        uiState.value = finalState
    }
    fun changeSort(new: UninstallState) {
        Logger.channel.setTag(TAG)
        Logger.channel.log(StringBuilder().append(StringDecoder.decode("", "")).append(new.label).append(StringDecoder.decode("", "")).append(new.enabled).toString())
        viewModelScope.launch {
            sortOrder.value = new
            // When showSystemApps is false, only RunningState re-sorts at once; other orders are
            // stored and take effect on the next updateList.
            if (!showSystemApps && new !is UninstallState.RunningState) {
                Logger.channel.setTag(StringDecoder.decode("", ""))
                Logger.channel.log(StringBuilder().append(StringDecoder.decode("", "")).append(new).append(StringDecoder.decode("", "")).toString())
                return@launch
            }
            // If the first state with content is not Loaded, an empty list is passed on and the
            // state becomes Scanning.
            val first = uiState.first { it.hasContent() }
            val items = (first as? ScanState.Loaded)?.apps ?: emptyList()
            updateList(items)
        }
    }


    fun loadInstallApps(isOnlyApp : Boolean) {
        // Stored here so that changeSort can later decide whether to re-sort immediately.
        showSystemApps = isOnlyApp
        viewModelScope.launch (Dispatchers.Default) {
            uiState.value = ScanState.Loading
            val items = AppInfoManager.getInstance()
                .getAppList()
                .map { AppInfo(it.appName, it.packageName, it.icon) }

            coroutineScope {
                this@UninstallViewModel.readInfo(
                    list = items, usageStatsAllowed = isOnlyApp
                )
            }
            // Runs only after readInfo returns, so the sort sees the data it filled in.
            updateList(items)
        }
    }

    fun onPackageRemoved(pkg: String) {
        with(Logger.channel) {
            this.tag(TAG)
            this.log(StringDecoder.decode("", "") + pkg)
        }
        viewModelScope.launch {
            // Only a Loaded state is edited; the filtered copy is re-sorted, and if no apps remain
            // the state switches to Scanning.
            val state = uiState.first { it.hasContent() }
            if (state is ScanState.Loaded) {
                val updated = state.apps
                    .toMutableList()
                    .apply { removeAll(ItemLambda(pkg, 3) as (AppInfo) -> Boolean) }

                updateList(updated)
            }
        }
    }
}
