/*
 * Computes used storage as a whole percent with integer division, so 64 GB total and 16 GB free
 * give 48 * 100 / 64 = 75.
 */
package com.lemon.cleaner.lib.utils

/** The home screen's storage figure: the share of the device's storage in use, in percent. */
object StorageUsage {
    @JvmStatic
    fun count(): Int {
        val total = StorageUtils.getTotalSize()
        // A zero total would divide by zero, so the figure is 0 then.
        if (total <= 0) return 0
        return ((total - StorageUtils.getAvailableSize()) * 100 / total).toInt()
    }
}
