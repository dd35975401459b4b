/*
 * Re-posts an app notification quietly after a message arrives on the main thread. The sender puts
 * the notification id in `what` and a `PushMessage` in `obj`. `handleMessage` looks up the active
 * notification with that id and checks its channel, or its priority before Android O. If the
 * notification should change, it makes sure the low-importance channel exists.
 * `NotificationHelper` then rebuilds the notification from the `PushMessage` and posts it under
 * the same id, so it replaces the old one.
 */
package com.lemon.cleaner.app.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

/**
 * Binding to the main looper means every `handleMessage` call runs on the UI thread.
 */
class PushNotificationHandler(application: Application) :
    Handler(Looper.getMainLooper()) {
    @JvmField
    val context: Context

    override fun handleMessage(msg: Message) {
        val id = msg.what
        // The unchecked `as` cast throws if `obj` is null or is not a `PushMessage`.
        val pushMessage = msg.obj as PushMessage
        // Only the id is matched; the tag is ignored. `activeNotifications` returns only this
        // app's posted notifications.
        val activeNotification =
            (context.getSystemService(NotificationManager::class.java)).activeNotifications.firstOrNull { it.id == id }
        // If the notification was already dismissed, nothing is re-posted; the message only leads
        // to a log line.
        if (activeNotification == null) {
            Logger.info(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
        } else {
            // When true, the active notification is left as it is
            var skip = true
            // On Android O and later, the notification is re-posted whenever its channel id
            // differs from the decoded id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel? =
                    NotificationManagerCompat.from(context).getNotificationChannel(activeNotification.notification.channelId)
                skip = channel?.id == StringDecoder.decode("", "")
            } else if (activeNotification.notification.priority == NotificationCompat.PRIORITY_LOW) {
                skip = false
            }
            if (skip) {
                Logger.info(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            } else {
                Logger.debug(v0_2.q("", "", Logger).append(StringDecoder.decode("", "")).append(id).append(')').toString())

                // Create the low-importance channel without badge, vibration or sound if it is missing
                val notificationManager = NotificationManagerCompat.from(context)
                // The channel name also serves as the channel id, both here and in the builder
                // below.
                val channelId = NotificationHelper.channelName
                var channelCompat: NotificationChannelCompat? = null
                // Below Android O, `channelCompat` stays null, so the creation branch runs.
                // `NotificationManagerCompat` makes channel creation a no-op on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val existingChannel: NotificationChannel? = notificationManager.getNotificationChannel(channelId)
                    if (existingChannel != null) {
                        channelCompat = notificationManager.getNotificationChannelCompat(channelId)
                    }
                }
                if (channelCompat == null) {
                    val newChannel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setImportance(NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(channelId)
                        .setShowBadge(false)
                        .setVibrationEnabled(false)
                        .setSound(null, null)
                        .build()
                    // A failure here is only logged; the notification is still built and posted
                    // below.
                    val result = runCatching { notificationManager.createNotificationChannel(newChannel) }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Logger.error(error, com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
                    }
                }

                // The reused `id` makes the new notification replace the existing one in place.
                val builder = NotificationHelper.buildNotification(context, pushMessage, NotificationHelper.channelName, pushMessage.action, false)
                // Low priority covers versions before Android O. `setSilent` and the null
                // vibration keep the update from alerting again.
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
                builder.setSilent(true)
                builder.setVibrate(null)
                val notification = builder.build()
                NotificationHelper.notifyCompat(context, id, notification)
            }
        }
    }

    init {
        // Holding the `Application` rather than an Activity keeps the context valid for the life
        // of the handler.
        context = application
    }
}
