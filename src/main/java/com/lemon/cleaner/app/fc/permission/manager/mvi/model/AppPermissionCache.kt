/*
 * Keeps a process-wide cache of per-app permission groupings and publishes it through a StateFlow
 * that moves from Empty to Idle while a full scan runs, then to Loaded. buildAppPermission turns
 * one installed package's requested permissions into an AppGroup whose categories are keyed by
 * base protection level. refreshAll rebuilds the whole list, reusing earlier entries.
 * refreshPackage and uninstallPackage patch an existing Loaded list. The suspend readers wait on
 * the flow for a Loaded state, so calling pull(false) before any scan has finished suspends until
 * one is published.
 */
package com.lemon.cleaner.app.fc.permission.manager.mvi.model

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.util.SparseArray
import app.config.AppGroup
import app.config.FileItem
import app.config.ItemCategory
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.AppInfoEntry
import com.lemon.cleaner.lib.utils.AppInfoManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import com.lemon.cleaner.lib.log.Logger

object AppPermissionCache {

    /**
     * Prefixed to every log message written by this object.
     */
    val TAG = StringDecoder.decode("", "")

    /**
     * Readers wait on this flow, not just its current value; Loaded releases them.
     */
    val cacheFlow = MutableStateFlow<MviState>(MviState.Empty())

    /**
     * Builds the permission groups of an app
     */
    fun buildAppPermission(
        packageManager: PackageManager,
        packageInfo: PackageInfo,
        appInfoEntry: AppInfoEntry
    ): AppGroup {
        // A package requesting nothing gives an empty array, producing an AppGroup with an empty
        // map and count 0.
        val permissions = packageInfo.requestedPermissions ?: emptyArray()
        val appGroupMap = SparseArray<ItemCategory>(2)
        val fileItems = mutableListOf<FileItem>()
        for (permission in permissions) {
            // getPermissionInfo throws for permissions not defined on the device; such entries are
            // skipped instead of failing the whole app.
            val permissionInfo: PermissionInfo? = runCatching {
                packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA)
            }.getOrNull()
            if (permissionInfo != null) {
                // Only normal and dangerous permissions
                if ((permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) <= PermissionInfo.PROTECTION_DANGEROUS) {
                    val label =
                        permissionInfo.loadLabel(packageManager) ?: permissionInfo.name
                    val protectionLevel = permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE
                    val desc = permissionInfo.loadDescription(packageManager) ?: ""
                    val isGranted =
                        packageManager.checkPermission(
                            permission,
                            packageInfo.packageName
                        ) == PackageManager.PERMISSION_GRANTED
                    // FileItem fields carry permission data: path is the permission name, size the
                    // base level (0 or 1), hidden whether it is granted.
                    fileItems += FileItem(
                        label = label,
                        path = permission,
                        size = protectionLevel,
                        description = desc,
                        hidden = isGranted
                    )
                }
            }
        }
        // Because size holds only 0 or 1, this yields at most two groups.
        val groups = fileItems.groupBy { it.size }
        for ((enableFlag, items) in groups) {
            // Only the dangerous group is marked visible and gets the R.string.ir title; the
            // normal group gets R.string.iq.
            val enableCategory = enableFlag == PermissionInfo.PROTECTION_DANGEROUS
            val category = ItemCategory(
                name = AppContext.get().getString(
                    if (enableCategory) R.string.ir
                    else R.string.iq
                ),
                children = arrayListOf<FileItem>().apply { addAll(items) },
                visible = enableCategory,
            )
            appGroupMap.put(
                enableFlag,
                category
            )
        }
        val grantedCategory = appGroupMap.get(PermissionInfo.PROTECTION_DANGEROUS)
        // Counts requested dangerous permissions whether granted or not; CAMERA granted, a denied
        // location permission and INTERNET give 2.
        val grantedSize = grantedCategory?.children?.size ?: 0
        return AppGroup(
            packageName = packageInfo.packageName,
            title = appInfoEntry.appName,
            icon = appInfoEntry.icon,
            items = appGroupMap,
            count = grantedSize // Number of dangerous permissions
        )
    }

    fun refreshAll() {
        // A second call while a scan is marked Idle returns at once without scanning.
        if (cacheFlow.value == MviState.Idle()) return
        val oldState = cacheFlow.value
        // Mark the cache as scanning
        cacheFlow.value = MviState.Idle()
        // Only a previous Loaded state supplies reusable entries; starting from Empty, every app
        // is built.
        val oldList = (oldState as? MviState.Loaded)?.items ?: emptyList()
        // Lazy so the package manager and installed list are queried only if some app misses the
        // old cache, and then only once.
        val packageManager by lazy { AppContext.get().packageManager }
        // Installed list
        val installedList by lazy { packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS) }
        val newList = buildList {
            for (appInfoEntry in AppInfoManager.getInstance().getAppList()) {
                // Reuse the old cache entry if it exists
                val existed = oldList.find { it.packageName == appInfoEntry.packageName }
                if (existed != null) {
                    add(existed)
                    continue
                }
                // Construct if the old one is not hit
                val packageInfo =
                    installedList.find { it.packageName == appInfoEntry.packageName }
                        ?: continue
                // Build app permissions
                val appGroup = buildAppPermission(
                    packageManager = packageManager,
                    packageInfo = packageInfo,
                    appInfoEntry = appInfoEntry
                )
                add(appGroup)
            }
        }
        // Ascending by dangerous-permission count; sortBy is stable, so ties keep AppInfoManager
        // order.
        val sortList = newList.toMutableList().apply {
            sortBy { item ->
                val grantedCategory =
                    item.items[PermissionInfo.PROTECTION_DANGEROUS] // Dangerous permissions
                grantedCategory?.children?.size ?: 0
            }
        }
        cacheFlow.value = MviState.Loaded(sortList)
    }

    /**
     * Scans one app again and updates it in the cache
     */
    suspend fun refreshPackage(packageName: String): AppGroup? {
        Logger.info(TAG + StringDecoder.decode("", "") + packageName)
        // Suspends until some Loaded state is emitted, so the cast cannot fail.
        val oldState = cacheFlow
            .first { it is MviState.Loaded } as MviState.Loaded
        // Returns null without touching the cache when the app is unknown to AppInfoManager or not
        // installed.
        val appInfoEntry =
            AppInfoManager.getInstance().getAppList().find { it.packageName == packageName }
                ?: return null
        val packageManager = AppContext.get().packageManager
        // Installed list
        val installedList =
            packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        val packageInfo = installedList.find { it.packageName == packageName }
        if (packageInfo == null) {
            return null
        }
        // Build app permission
        val appGroup =
            buildAppPermission(
                packageManager = packageManager,
                packageInfo = packageInfo,
                appInfoEntry = appInfoEntry
            )
        val oldList = oldState.items.toMutableList()
        val index = oldList.indexOfFirst { it.packageName == packageName }
        // A known entry is replaced at its current position; the list is re-sorted only when the
        // entry is new.
        if (index >= 0) {
            oldList[index] = appGroup
        } else {
            oldList.add(appGroup)
            // Keep the list sorted
            oldList.sortBy { group ->
                val grantedCategory =
                    group.items[PermissionInfo.PROTECTION_DANGEROUS] // Dangerous permissions
                grantedCategory?.children?.size ?: 0
            }
        }
        // update cache
        cacheFlow.value = MviState.Loaded(oldList)
        Logger.info(TAG + StringDecoder.decode("", "") + packageName + StringDecoder.decode("", "") + oldList.size)
        return appGroup
    }

    suspend fun uninstallPackage(packageName: String): List<AppGroup> {
        // Waits past Idle; if the first other state is Empty, the cast yields null and the cache
        // is left unchanged.
        val oldState = cacheFlow
            .firstOrNull { it !is MviState.Idle } as? MviState.Loaded ?: return emptyList()
        // A package not in the list still causes the same items to be republished.
        val newList = oldState.items.filter { it.packageName != packageName }
        cacheFlow.value = MviState.Loaded(newList)
        Logger.info(TAG + StringDecoder.decode("", "") + packageName + StringDecoder.decode("", "") + newList.size)
        return newList
    }

    /**
     * Reads the cached data, rescanning first if asked
     */
    suspend fun pull(refresh: Boolean): List<AppGroup> {
        // refreshAll runs on the caller before reading; if a scan is already in progress it
        // returns early and this waits for that scan's result.
        if (refresh)
            refreshAll()
        val state = cacheFlow
            .first { it is MviState.Loaded } as MviState.Loaded
        return state.items
    }
}
