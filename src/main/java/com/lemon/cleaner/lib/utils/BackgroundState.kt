/*
 * A plain process-wide counter, changed by increments and decrements elsewhere.
 */
package com.lemon.cleaner.lib.utils

/** How many of the app's activities are started now, kept by [LibInitializer]. */
object BackgroundState {
    @JvmField
    var count = 0
}
