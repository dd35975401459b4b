/*
 * Keeps the ongoing notification, and an extra summary notification, in step with the push setting
 * and the cached notifications. getNotificationType picks the kind, and refreshNotification passes
 * a positive one to updateForegroundNotification. That method builds the notification and posts it
 * through the service as a foreground notification or through NotificationManager. When there is
 * nothing to show, it stops the service instead.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import com.lemon.cleaner.app.LE53a991892728891c67d003ddb62676a3MONCLEANER
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.push.PushConfig
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.log.Logger
import prefs.Prefs

object ToolbarNotificationHelper {
    val channelId = StringDecoder.decode("", "")
    /**
     * Fetched from the app context on first use, then reused.
     */
    val notificationManagerLazy: Lazy<NotificationManager> = lazy {
        AppContext.get()
                .getSystemService(NotificationManager::class.java)
    }

    var lastShownTime: Long = 0

    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    // type 1 = alert notification, type 2 = summary notification;
    // 8001 is the foreground notification id, 8002 the separate summary notification id
    fun updateForegroundNotification(service: Service?, type: Int) {
        Logger.tag(StringDecoder.decode("", ""))
        Logger.log(StringDecoder.decode("", "") + service)
        // Type 2 with an empty cache gives null, as does any type other than 1 or 2; the cache
        // instance must exist or !! throws.
        val notification: Notification? = when (type) {
            1 -> NotificationHelper.buildAlert()
            2 -> {
                if (NotificationCache.getInstance()?.getNotifications()!!.size > 0) {
                    NotificationHelper.buildSummary()
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }
        // With nothing to show, the service is stopped and 8001 is cancelled.
        if (notification == null) {
            AppContext.get().stopService(Intent(AppContext.get(), LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java))
            getNotificationManager().cancel(8001)
            return
        }
        // If no service is given or startForeground throws, the same notification is posted
        // directly under 8001, so it still appears.
        var serviceStarted = false
        if (service != null) {
            try {
                Logger.tag(StringDecoder.decode("", ""))
                Logger.log(StringDecoder.decode("", ""))
                service.startForeground(8001, notification)
                serviceStarted = true
            } catch (e: Exception) {
                Logger.tag(StringDecoder.decode("", ""))
                Logger.log(StringDecoder.decode("", "") + e)
            }
        }
        if (!serviceStarted) {
            getNotificationManager().notify(8001, notification)
        }
        // After type 1, a summary goes to 8002 when cleaning is on and the cache has entries.
        // After type 2, 8002 is cancelled, since the summary already fills 8001.
        when (type) {
            1 -> {
                if (Prefs.isNotificationCleanEnabled()) {
                    val notifications = NotificationCache.getInstance()?.getNotifications()
                    if (notifications!!.size > 0) {
                        getNotificationManager().notify(8002, NotificationHelper.buildSummary())
                        return
                    }
                }
            }

            2 -> {
                getNotificationManager().cancel(8002)
            }
        }
    }

    @JvmStatic
    fun refreshNotification() {
        val type = getNotificationType()
        // Type 0 leaves the current notifications as they are and only logs.
        if (type > 0) {
            updateForegroundNotification(null, type)
        } else {
            Logger.tag(StringDecoder.decode("", ""))
            Logger.log(StringDecoder.decode("", ""))
        }
    }

    fun createNotificationChannel() {
        // Channels exist only from Android O. This channel has lights off and private lock-screen
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = AppContext.context
                    .getSystemService(NotificationManager::class.java)
            val notificationChannel = NotificationChannel(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(false)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun getNotificationType(): Int {
        // Push wins: when shouldSendPush is true the result is 1, even if notifications are
        // cached.
        return if (PushConfig.shouldSendPush()) {
            1
        } else if (Prefs.isNotificationCleanEnabled() && NotificationCache.getInstance()?.getNotifications()!!.size > 0) {
            2
        } else {
            0
        }
    }
}
