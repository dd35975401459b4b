/*
 * Holds one installed app's name, package and icon, plus mutable selection, install time and size,
 * which stay -1 until assigned.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.graphics.drawable.Drawable
import com.lemon.cleaner.lib.utils.AppInfoEntry

class AppInfo(val appName: String, val packageName: String, val icon: Drawable) {
    val key: String = AppInfoEntry.toSortKey(appName)
    var selected = false
    var installTime = -1L
    var size = -1L
}
