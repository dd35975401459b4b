/*
 * Adds a newly installed package to the loaded app list. It builds one AppInfo from AppInfoManager
 * and fills its size and time fields through readInfo. It then suspends until uiState has content,
 * and hands updateList the new app ahead of the existing apps.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppInfoManager

import kotlinx.coroutines.flow.first

import tb.b_2

internal suspend fun UninstallViewModel.onPackageAdd(packageName: String) {
    val list = listOfNotNull(AppInfoManager.getInstance().getAppInfo(packageName)).map {
        AppInfo(it.appName, it.packageName, it.icon)
    }
    // A null from getAppInfo leaves the list empty, so the package name is passed to b_2.a.a and
    // nothing is added.
    if (list.isEmpty()) {
        b_2.a.a(
            StringDecoder.decode("", "") + StringDecoder.decode(
                "",
                ""
            ) + packageName + StringDecoder.decode("", "")
        )
        return
    }
    val usageStatsAllowed = UsageStatsPermission.isUsageStatsAllowed()
    readInfo(list, usageStatsAllowed)
    // Wait until the current scan has a resolved state
    val value = uiState.first { it.hasContent() }
    // If the resolved state is not Loaded, updateList receives an empty list rather than just the
    // new app.
    val newList = if (value is ScanState.Loaded) {
        list + value.apps.toMutableList()
    } else {
        emptyList()
    }
    updateList(newList)
}
