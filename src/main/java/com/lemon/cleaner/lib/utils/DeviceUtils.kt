/*
 * Answers device questions from system services and build properties at each call, without caching
 * anything.
 */
package com.lemon.cleaner.lib.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import androidx.core.content.ContextCompat

/** What the device allows now: its screen, the app's storage and usage access, its maker's system. */
object DeviceUtils {
    /** Whether the screen is on, so a notification can be seen. */
    @JvmStatic
    fun isReady(): Boolean = AppContext.get().getSystemService(PowerManager::class.java).isInteractive

    /** Whether the device's maker or brand is [rom]. */
    @JvmStatic
    fun isCompatibleRomNew(rom: String): Boolean =
        Build.MANUFACTURER.equals(rom, ignoreCase = true) || Build.BRAND.equals(rom, ignoreCase = true)

    /** Whether the app may read and delete the files on the shared storage. */
    @JvmStatic
    fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, wide file access needs the all-files access grant, and the
            // legacy write permission no longer gives it.
            Environment.isExternalStorageManager()
        } else {
            // Below Android 11, the write permission is what lets the app change shared storage.
            ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    /** Whether the app has usage access (the apps' usage statistics). */
    @JvmStatic
    fun hasUsageAccess(): Boolean {
        // checkOpNoThrow returns the app-op mode, and only MODE_ALLOWED counts here. So
        // MODE_DEFAULT, where the system decides from the permission, reads as no access.
        val appOps = AppContext.get().getSystemService(AppOpsManager::class.java)
        @Suppress("DEPRECATION")
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppContext.get().packageName) == AppOpsManager.MODE_ALLOWED
    }

    /** The kernel's version. */
    @JvmStatic
    fun kernelVersion(): String = System.getProperty("os.version") ?: ""
}
