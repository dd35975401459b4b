/*
 * Reads the device's total memory from ActivityManager.MemoryInfo.
 */
package com.lemon.cleaner.lib.utils

import android.app.ActivityManager
import android.content.Context

/** The device's memory. */
object MemoryUtils {
    /** Total memory in MB. */
    @JvmStatic
    fun totalMemory(): Long {
        val manager = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // Integer division drops the remainder: 3,900,000,000 bytes gives 3719 MB.
        return info.totalMem / (1024L * 1024L)
    }
}
