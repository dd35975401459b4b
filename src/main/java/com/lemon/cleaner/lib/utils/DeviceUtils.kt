package com.lemon.cleaner.lib.utils

/** Facts about the device. */
object DeviceUtils {
    @JvmStatic
    fun kernelVersion(): String = System.getProperty("os.version") ?: ""
}
