/*
 * Answers from NotificationManager.activeNotifications, which lists only this app's own posted
 * notifications, so each call is one fresh system query.
 */
package com.lemon.cleaner.app.push

import android.app.NotificationManager
import com.lemon.cleaner.lib.utils.AppContext

object PushNotificationManager {
    /** Whether the app's toolbar notification (id 8001, see ToolbarNotificationHelper) is in the status bar now. */
    @JvmStatic
    fun isNotificationShowing(): Boolean =
        AppContext.get().getSystemService(NotificationManager::class.java).activeNotifications.any { it.id == 8001 }
}
