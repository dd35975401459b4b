/*
 * Asks NotificationManagerCompat whether the user blocks this app's notifications, fresh at each
 * call.
 */
package com.lemon.cleaner.lib.utils

import androidx.core.app.NotificationManagerCompat

object NotificationUtils {
    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(AppContext.get()).areNotificationsEnabled()
}
