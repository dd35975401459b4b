package com.lemon.cleaner.app.fc.uninstallapp

import android.graphics.drawable.Drawable
import com.lemon.cleaner.lib.utils.AppInfoEntry

class AppInfo(val packageName: String, val label: String, val icon: Drawable) {
    val key: String = AppInfoEntry.toSortKey(packageName)
    var selected = false
    var installTime = -1L
    var lastUpdateTime = -1L
}
