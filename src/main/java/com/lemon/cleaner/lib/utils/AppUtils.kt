/*
 * Keeps one click timestamp for the whole app, so a tap anywhere within 500 ms of the last
 * accepted tap is refused. It also reports foreground state from BackgroundState.
 */
package com.lemon.cleaner.lib.utils

import android.os.SystemClock

/** Guards against double taps: a click counts only when the last one is far enough back. */
class AppUtils private constructor() {
    private var lastClickTime = 0L

    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000, 1300 and 1500 ms are accepted, refused and accepted; a refused tap does
        // not move the timestamp.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }

    /** [isClickAllowed] under the name the lists call. */
    fun canClick(): Boolean = isClickAllowed()

    /** Whether one of the app's activities is started now, so the user sees the app. */
    fun isForeground(): Boolean = BackgroundState.count > 0

    companion object {
        private const val CLICK_INTERVAL = 500L
        private val instance = AppUtils()

        @JvmStatic
        fun getInstance(): AppUtils = instance
    }
}
