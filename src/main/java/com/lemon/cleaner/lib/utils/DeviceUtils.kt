package com.lemon.cleaner.lib.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/** Facts about the device. */
object DeviceUtils {
    @JvmStatic
    fun kernelVersion(): String = System.getProperty("os.version") ?: ""

    /** Whether the app may read and delete the files on the shared storage. */
    @JvmStatic
    fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
}
