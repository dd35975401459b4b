/*
 * Holds a settable main-process flag and reads the process name; Application.getProcessName needs
 * Android 9 or later.
 */
package com.lemon.cleaner.lib.utils

import android.app.Application
import android.content.Context

object ProcessUtils {
    @JvmField
    var isMainProcess = false

    @JvmStatic
    fun getProcessName(context: Context): String = Application.getProcessName()
}
