/*
 * Builds the list of installed non-system apps, other than this one, on first request, then
 * patches it from package broadcasts instead of rescanning. The single instance registers its
 * receiver when it is built and keeps it. The list and its changes are guarded by the instance's
 * monitor, and getAppList hands out copies. Listeners are told after the list is updated.
 */
package com.lemon.cleaner.lib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/** The user's installed apps (system apps left out), kept up to date as apps are installed and removed. */
class AppInfoManager private constructor() {
    /**
     * Null until load runs; load replaces it wholesale, and the receiver patches it in place.
     */
    @JvmField
    var entries: MutableList<AppInfoEntry>? = null

    /**
     * Copy-on-write, so listeners may be added or removed while the receiver is notifying them.
     */
    @JvmField
    val listeners: MutableList<PackageChangeListener> = CopyOnWriteArrayList()

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The package name is the data URI's scheme-specific part; a broadcast without data is
            // ignored.
            val packageName = intent.data?.schemeSpecificPart ?: return
            // Locks the manager, not the receiver, which is the same monitor as the synchronized
            // load and getAppList.
            synchronized(this@AppInfoManager) {
                // Removing first means an update replaces the old entry instead of adding a second
                // one; while entries is null nothing is patched, and the next load sees the
                // change.
                entries?.removeAll { it.packageName == packageName }
                if (intent.action != Intent.ACTION_PACKAGE_REMOVED) {
                    // entryOf gives null if the package is already gone again, and then nothing is
                    // added.
                    entryOf(context.packageManager, packageName)?.let { entries?.add(it) }
                }
            }
            // Runs outside the lock; a REPLACED broadcast is reported as an add.
            for (listener in listeners) {
                if (intent.action == Intent.ACTION_PACKAGE_REMOVED) listener.onPackageRemoved(packageName) else listener.onPackageAdded(packageName)
            }
        }
    }

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        // Registered on the application context, so it stays registered for the life of the
        // process.
        ContextCompat.registerReceiver(AppContext.get(), packageReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    @Synchronized
    fun load() {
        val packageManager = AppContext.get().packageManager
        // Each kept package also loads its label and icon, so this can be slow on devices with
        // many apps.
        entries = packageManager.getInstalledPackages(0)
            .filter { isUserApp(it) }
            .mapNotNull { entryOf(packageManager, it.packageName) }
            .toMutableList()
    }

    @Synchronized
    fun getAppList(): List<AppInfoEntry> {
        // The first call scans and later calls only copy; the copy keeps callers from changing
        // entries or seeing it change under them.
        if (entries == null) load()
        return ArrayList(entries!!)
    }

    /**
     * Goes through getAppList, so it copies the whole list and loads it if needed; a null name
     * matches nothing.
     */
    fun getAppInfo(packageName: String?): AppInfoEntry? = getAppList().find { it.packageName == packageName }

    private fun isUserApp(info: PackageInfo): Boolean {
        val app = info.applicationInfo ?: return false
        // Leaves out apps flagged FLAG_SYSTEM, and this app itself.
        return app.flags and ApplicationInfo.FLAG_SYSTEM == 0 && info.packageName != AppContext.get().packageName
    }

    private fun entryOf(packageManager: PackageManager, packageName: String): AppInfoEntry? = try {
        val info = packageManager.getPackageInfo(packageName, 0)
        val app = info.applicationInfo!!
        AppInfoEntry(packageName, app.loadLabel(packageManager).toString(), app.loadIcon(packageManager), info.firstInstallTime, info.lastUpdateTime)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        private var instance: AppInfoManager? = null

        /**
         * Creates the single instance on first call, under the companion's lock, and that first
         * call registers the receiver.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppInfoManager = instance ?: AppInfoManager().also { instance = it }
    }
}
