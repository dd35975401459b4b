/*
 * Turns list intents into screen states for the running-apps list. LoadApps publishes Loading,
 * matches the app list from AppInfoManager against the package manager's installed packages, marks
 * each item checked from its FLAG_STOPPED bit, waits briefly and then publishes Empty or Loaded.
 * RefreshApp re-reads one package and publishes ItemChanged, or ItemRemoved when the lookup
 * throws. RemoveApp publishes ItemRemoved without any lookup, and Idle changes nothing.
 */
package com.lemon.cleaner.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.mvi.MviStore
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.AppInfoManager
import uiintent.AppProcessIntent
import kotlinx.coroutines.delay
import app.model.AppItem
import repository.AppProcessRepository
import uistate.AppProcessState
import tb.b_2

class AppProcessViewModel : MviStore<AppProcessIntent, AppProcessState>() {
    /**
     * The repository is built on the first read of value, in LoadApps or RefreshApp, and the same
     * instance is reused after that.
     */
    private val stateHolder = lazy { AppProcessRepository() }

    override fun initialState(): AppProcessState = AppProcessState.Loading()

    override suspend fun onDispatchIntent(intent: AppProcessIntent) {
        when (intent) {
            is AppProcessIntent.LoadApps -> {
                // Loading is set before the blocking package scan, so the UI leaves any earlier
                // list while the scan runs.
                setState(AppProcessState.Loading())
                val state = stateHolder.value

                // Flags of 0 ask for no extra data, but each PackageInfo still carries the
                // applicationInfo whose flags are tested below.
                val allPkgs = AppContext.context.packageManager.getInstalledPackages(0)

                // Keeps only the apps that are installed and not in the stopped state
                val apps = AppInfoManager.getInstance().getAppList().mapNotNull {
                    // This is a linear search for each app, so the cost grows with the app count
                    // times the installed package count.
                    val pkg = allPkgs.find { p -> p.packageName == it.packageName }
                    val item = if (pkg != null) {
                        // For example, flags with FLAG_STOPPED set give a nonzero AND, so checked
                        // becomes false and the filter below drops the item.
                        AppItem(it.appName, it.icon, pkg.packageName).apply { checked = (pkg.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 }
                    } else {
                        null
                    }
                    // An app with no installed package is passed to b_2.a.c together with its
                    // package name, and mapNotNull then drops its null.
                    if (item == null) {
                        b_2.a.c(v0_2.q("", "", b_2.a).append(StringDecoder.decode("", "")).append(it.packageName).toString())
                    }
                    item
                }.filter { it.checked }

                val ss = apps.toMutableList()

                b_2.a.a(v0_2.q("", "", b_2.a).append(StringDecoder.decode("", "")).append(allPkgs.size).append(' ').append(ss.size).toString())
                ss.forEach {
                    b_2.a.a(v0_2.q("", "", b_2.a).append(it.packageName).append(StringDecoder.decode("", "")).append(it.label).toString())
                }

                ss.sortWith { a, b ->
                    a.checked.compareTo(b.checked)
                }

                delay(200)
                when {
                    // An empty result becomes the distinct Empty state rather than Loaded with an
                    // empty list.
                    ss.isEmpty() -> {
                        setState(AppProcessState.Empty())
                    }

                    else -> setState(AppProcessState.Loaded(ss))
                }
            }

            is AppProcessIntent.RefreshApp -> {
                val state = stateHolder.value
                val args = intent.pair
                // The cast runs outside runCatching, so a second value that is not an AppItem
                // throws out of this handler.
                val item = args.second as AppItem

                // getPackageInfo throws for a package that is no longer installed. runCatching
                // turns any exception into null, and apply changes the same item, so toggledItem
                // is that item when it is not null.
                val toggledItem = runCatching {
                    val pkgInfo = AppContext.context.packageManager.getPackageInfo(item.packageName, 0)
                    item.apply { checked = (pkgInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 }
                }.getOrNull()

                if (toggledItem != null) {
                    b_2.a.a(v0_2.q("", "", b_2.a).append(StringDecoder.decode("", "")).append(item.label).append(StringDecoder.decode("", "")).append(item.checked).toString())
                } else {
                    b_2.a.a(v0_2.q("", "", b_2.a).append(StringDecoder.decode("", "")).append(item.label).append(StringDecoder.decode("", "")).toString())
                }

                when (toggledItem != null) {
                    true -> {
                        // The caller's first value is returned unchanged and paired with the
                        // updated item.
                        setState(AppProcessState.ItemChanged(args.first to toggledItem))
                    }
                    else -> {
                        when (toggledItem == null) {
                            true -> {
                                // A failed lookup is treated as the package being gone.
                                setState(AppProcessState.ItemRemoved(item.packageName))
                            }
                            else -> {
                                return
                            }
                        }
                    }
                }
            }

            is AppProcessIntent.RemoveApp -> {
                setState(AppProcessState.ItemRemoved(intent.packageName))
            }

            is AppProcessIntent.Idle -> Unit
        }
    }
}
