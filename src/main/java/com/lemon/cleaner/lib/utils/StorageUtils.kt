/*
 * Reports the size and free space of the file system holding the data directory, building a new
 * StatFs on each call so every figure is read fresh.
 */
package com.lemon.cleaner.lib.utils

import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

/** The size of the device's shared storage. */
object StorageUtils {
    /**
     * Separate calls each take their own reading, so a total and a free figure read one after the
     * other may come from different moments.
     */
    private fun stat(): StatFs = StatFs(Environment.getDataDirectory().path)

    /** The total size, as text. */
    @JvmStatic
    fun totalSizeText(): String = Formatter.formatFileSize(AppContext.context, stat().totalBytes)

    /** The total size in bytes. */
    @JvmStatic
    fun getTotalSize(): Long = stat().totalBytes

    /** The free space in bytes. */
    @JvmStatic
    fun getAvailableSize(): Long = stat().availableBytes

    /** The free space in MB. */
    @JvmStatic
    fun availableSize(): Long = stat().availableBytes / (1024L * 1024L)
}
