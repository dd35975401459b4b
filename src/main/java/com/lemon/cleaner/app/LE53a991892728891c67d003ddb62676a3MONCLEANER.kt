package com.lemon.cleaner.app

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import com.applovin.impl.sdk.y_2
import com.applovin.mediation.adapters.a_2
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.IdleHandlerTask
import com.lemon.cleaner.lib.log.Logger
import notification.NotificationHelper
import app.context.ContextHolder
import app.context.WorkManagerHolder
import java.util.concurrent.TimeUnit

/**
 * 后台服务
 */
class LE53a991892728891c67d003ddb62676a3MONCLEANER : Service() {

    override fun onCreate() {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        val type: Int = intent?.getIntExtra(StringDecoder.decode("", ""), 1)
            ?: NotificationHelper.getNotificationType()
        NotificationHelper.updateForegroundNotification(this, type)
        return START_STICKY
    }

    override fun onDestroy() {
        Handler(Looper.getMainLooper()).sendMessage(Message.obtain().apply {
            what = a_2.c(100000)
            obj = "com.lemon.cleaner.app"
        })
        super.onDestroy()
    }

    companion object ServiceHelper {
        fun scheduleIdleWork() {
            val task = y_2(16)
            Looper.myQueue().addIdleHandler(IdleHandlerTask(task))
        }

        fun restartService() {
            val type = NotificationHelper.getNotificationType()
            if (type <= 0) {
                val logger = Logger.Companion
                logger.log(a_2.j("", "", logger, "", ""))
                AppContext.get().stopService(Intent(AppContext.get(), LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java))
                (AppContext.get().getSystemService(StringDecoder.decode("", "")) as NotificationManager).cancel(8001)
                return
            }

            val serviceIntent = Intent(AppContext.context, LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java)
            serviceIntent.putExtra(StringDecoder.decode("", ""), type)

            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    ContextCompat.startForegroundService(AppContext.get(), serviceIntent)
                    val logger = Logger.Companion
                    logger.tag(StringDecoder.decode("", ""))
                    logger.log(StringDecoder.decode("", ""))
                } catch (ex: Exception) {
                    // Foreground start refused: fall back to a periodic work request
                    val logger = Logger.Companion
                    logger.log(a_2.j("", "", logger, "", ""))
                    val data = androidx.work.e_2.a_2().run {
                        a.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        a()
                    }
                    val holder = WorkManagerHolder.get()
                    ContextHolder.get()
                    val constraints = androidx.work.d_2.a_2().run {
                        b = false
                        a = false
                        d = false
                        e = false
                        c = androidx.work.q_2.NOT_REQUIRED
                        a()
                    }
                    val request = androidx.work.v_2.a_2(TimeUnit.MINUTES).run {
                        b.e = data
                        b.j = constraints
                        c.add(StringDecoder.decode("", ""))
                        a() as androidx.work.v_2
                    }
                    holder.workManager.b(StringDecoder.decode("", ""), request)
                }
            } else {
                ContextCompat.startForegroundService(AppContext.get(), serviceIntent)
                val logger = Logger.Companion
                logger.log(a_2.j("", "", logger, "", ""))
            }
        }
    }
}
