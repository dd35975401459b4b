/*
 * Converts dp to whole pixels with the screen density, rounding to the nearest pixel.
 */
package com.lemon.cleaner.lib.utils

import android.content.Context

/** dp to pixels on this device's screen. */
object DpUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context ?: AppContext.context).resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // which gives 28 px.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Float): Int = dp2px(AppContext.context, dp)
}
