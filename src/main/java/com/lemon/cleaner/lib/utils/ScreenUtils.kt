/*
 * Reads the status bar height from the framework's own dimension resource and the action bar
 * height from the application theme, each with a fallback when the lookup fails.
 */
package com.lemon.cleaner.lib.utils

import android.content.Context
import android.util.TypedValue

/** Heights of the system's status bar and of a title (action) bar. */
object ScreenUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the framework has no resource by that name, so the height is reported
        // as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getTitleBarHeight(): Int {
        val context = AppContext.context
        val value = TypedValue()
        // Resolves against the application context's theme, so an activity's own theme is not
        // consulted; a missing attribute falls back to 56 dp.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            DpUtils.dp2px(context, 56f)
        }
    }
}
