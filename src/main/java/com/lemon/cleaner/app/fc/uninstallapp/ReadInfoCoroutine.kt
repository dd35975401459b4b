/*
 * Fills the mutable size and installTime fields of each AppInfo in place. readSize and readTime
 * write different fields, so they can run on IO threads at the same time. readSize picks its
 * method by API level: below O it uses the base APK file length, and from O on it sums
 * StorageStatsManager figures over every storage volume, but only with usage access. readTime
 * keeps, for each app, the latest lastTimeUsed from a year of daily usage stats.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext

import java.io.File
import java.util.Calendar
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Reads sizes and, if allowed, last-used times in parallel
internal suspend fun UninstallViewModel.readInfo(
    list: List<AppInfo>,
    usageStatsAllowed: Boolean
) {
    // coroutineScope returns only after both child jobs finish, and it rethrows if either job
    // fails.
    coroutineScope {
        val readSize = async(Dispatchers.IO) {
            readSize(list, usageStatsAllowed)
        }

        // The size job has already started, so this await overlaps with it; without usage access
        // only the size job runs.
        if (usageStatsAllowed) {
            async(Dispatchers.IO) {
                readTime(list)
            }.await()
        }

        readSize.await()
    }
}

private suspend fun readSize(
    list: List<AppInfo>,
    usageStatsAllowed: Boolean
) {
    when {
        // This branch ignores usageStatsAllowed and counts only the APK file, not data or cache.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
            val packageManager = AppContext.get().packageManager
            // If listing fails, the list is empty, so every app gets size 0.
            val installedApplications =
                runCatching { packageManager.getInstalledApplications(PackageManager.GET_META_DATA) }
                    .getOrDefault(emptyList<ApplicationInfo>())
            list.forEach { appInfo ->
                val info = installedApplications.firstOrNull { it.packageName == appInfo.packageName }
                // An app that is not found, or whose file read throws, gets size 0.
                appInfo.size = if (info != null) {
                    runCatching {
                        File(info.sourceDir).length()
                    }.getOrDefault(0L)
                } else 0
            }
        }
        // From O on without usage access, no branch matches and existing size values are left
        // unchanged.
        usageStatsAllowed -> {
            val storageStatsManager =
                AppContext.get().getSystemService(StringDecoder.decode("", ""))
                        as StorageStatsManager
            val storageManager =
                AppContext.get().getSystemService(StringDecoder.decode("", ""))
                        as StorageManager

            val storageVolumes = storageManager.storageVolumes
            list.forEach { appInfo ->
                // 遍历storage volume
                var size = 0L
                storageVolumes.forEach { storage ->
                    val value = runCatching {
                        val storageStats = with(storageStatsManager) {
                            // A volume with a null UUID maps to UUID_DEFAULT; a malformed UUID
                            // string throws inside runCatching, so that volume adds 0.
                            val uuid = storage.uuid?.let { UUID.fromString(it) }
                                ?: StorageManager.UUID_DEFAULT
                            queryStatsForPackage(
                                uuid,
                                appInfo.packageName,
                                Process.myUserHandle()
                            )
                        }
                        // Example: appBytes 10, cacheBytes 2, dataBytes 5 and externalCacheBytes 1
                        // give 18 on S and above, but 17 below S, where the last term is 0.
                        storageStats.appBytes + storageStats.cacheBytes + storageStats.dataBytes +
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    storageStats.externalCacheBytes
                                } else 0
                    }.getOrDefault(0L)
                    // Volume totals add up; a query that throws adds 0 instead of stopping the
                    // app's total.
                    size += value
                }
                appInfo.size = size
            }
        }
    }
}

private suspend fun readTime(list: List<AppInfo>) {
    val usageStatsManager =
        AppContext.get().getSystemService(StringDecoder.decode("", ""))
                as UsageStatsManager
    val endTime = System.currentTimeMillis()
    // The calendar starts at now and moves back one year, so the query spans the past year up to
    // endTime; a null result becomes an empty list.
    val usageStatsList = with(Calendar.getInstance()) {
        add(Calendar.YEAR, -1)
        usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            timeInMillis,
            endTime
        )
    } ?: emptyList()
    // Daily buckets can give several entries for one package; the greatest lastTimeUsed wins, and
    // a package with no entries gets 0.
    list.forEach { appInfo ->
        val usageStats = usageStatsList.filter { it.packageName == appInfo.packageName }.maxByOrNull { it.lastTimeUsed }
        appInfo.installTime =
            usageStats?.lastTimeUsed ?: 0
    }
}
