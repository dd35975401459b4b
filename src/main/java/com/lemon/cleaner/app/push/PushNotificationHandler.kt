package com.lemon.cleaner.app.push

import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.a0_2
import androidx.core.app.g0_2
import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder

class PushNotificationHandler(application: Application) :
    Handler(Looper.getMainLooper()) {
    @JvmField
    val context: Context

    override fun handleMessage(msg: Message) {
        val id = msg.what
        val pushMessage = msg.obj as PushMessage
        val context = context
        val noti =
            g0_2(context).c().firstOrNull { it.id == id }
        if (noti == null) {
            tb.b_2.a.c(com.applovin.mediation.adapters.a_2.j("", "", tb.b_2.a, "", ""))
        } else {
            // When true, the active notification is left as it is
            var skip = true
            if (Build.VERSION.SDK_INT >= 26) {
                val channel: NotificationChannel? =
                    g0_2(context).e(noti.notification.channelId)
                skip = channel?.id == StringDecoder.decode("", "")
            } else if (noti.notification.priority == -1) {
                skip = false
            }
            if (skip) {
                tb.b_2.a.c(com.applovin.mediation.adapters.a_2.j("", "", tb.b_2.a, "", ""))
            } else {
                tb.b_2.a.h(v0_2.q("", "", tb.b_2.a).append(StringDecoder.decode("", "")).append(id).append(')').toString())

                // Create the low-importance channel without badge, vibration or sound if it is missing
                val notificationManager = g0_2(context)
                val channelId = NotificationHelper.channelName
                var channelCompat: a0_2? = null
                if (Build.VERSION.SDK_INT >= 26) {
                    val existingChannel: NotificationChannel? = notificationManager.e(channelId)
                    if (existingChannel != null) {
                        channelCompat = a0_2(existingChannel)
                    }
                }
                if (channelCompat == null) {
                    val newChannel = a0_2.d_2(channelId, 2).a
                    newChannel.c = 2
                    newChannel.b = channelId
                    newChannel.f = false
                    newChannel.k = false
                    newChannel.g = null
                    newChannel.h = null
                    val result = runCatching { notificationManager.b(newChannel) }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        tb.b_2.a.e(error, com.applovin.mediation.adapters.a_2.j("", "", tb.b_2.a, "", ""))
                    }
                }

                val builder = NotificationHelper.buildNotification(context, pushMessage, NotificationHelper.channelName, pushMessage.action, false)
                builder.j = -1
                builder.d()
                builder.w.vibrate = null
                val notification = builder.a()
                NotificationHelper.instance.notifyCompat(context, id, notification)
            }
        }
    }

    init {
        context = application
    }
}
