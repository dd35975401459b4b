/*
 * Runs an unbound service whose job is to keep a foreground toolbar notification showing, with the
 * notification type passed in the start intent. ServiceHelper.restartService reads the stored type
 * and either stops the service and cancels its notification, or starts the service in the
 * foreground with that type. On Android 12 and later, if the foreground start throws, it instead
 * enqueues a unique periodic ReplaceForegroundServiceWorker job. Because onStartCommand returns
 * START_STICKY and can receive a null intent, it falls back to the helper's stored type.
 */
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
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.applovin.impl.sdk.y_2
import com.applovin.mediation.adapters.a_2
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.IdleHandlerTask
import com.lemon.cleaner.lib.log.Logger
import app.notification.ToolbarNotificationHelper
import com.lemon.cleaner.app.task.workers.ReplaceForegroundServiceWorker
import java.util.concurrent.TimeUnit

/**
 * 后台服务
 */
class LE53a991892728891c67d003ddb62676a3MONCLEANER : Service() {

    override fun onCreate() {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        super.onCreate()
    }

    /**
     * Returning null means it can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        // A non-null intent without the extra yields 1. Only a null intent, as delivered on a
        // sticky restart, falls back to getNotificationType.
        val type: Int = intent?.getIntExtra(StringDecoder.decode("", ""), 1)
            ?: ToolbarNotificationHelper.getNotificationType()
        ToolbarNotificationHelper.updateForegroundNotification(this, type)
        // START_STICKY has the system recreate the service after it is killed and call this method
        // again with a null intent.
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
            // Looper.myQueue needs the calling thread to have a Looper, such as the main thread.
            // The task runs when that queue next goes idle.
            val task = y_2(16)
            Looper.myQueue().addIdleHandler(IdleHandlerTask(task))
        }

        fun restartService() {
            val type = ToolbarNotificationHelper.getNotificationType()
            // A type of zero or less means no notification: the service is stopped and
            // notification id 8001 is cancelled.
            if (type <= 0) {
                val logger = Logger.Companion
                logger.log(a_2.j("", "", logger, "", ""))
                AppContext.get().stopService(Intent(AppContext.get(), LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java))
                AppContext.get().getSystemService(NotificationManager::class.java).cancel(8001)
                return
            }

            val serviceIntent = Intent(AppContext.context, LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java)
            // onStartCommand reads this extra to pick the notification.
            serviceIntent.putExtra(StringDecoder.decode("", ""), type)

            // From Android 12, starting a foreground service from the background can throw
            // ForegroundServiceStartNotAllowedException, so only this branch guards the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    ContextCompat.startForegroundService(AppContext.get(), serviceIntent)
                    val logger = Logger.Companion
                    logger.tag(StringDecoder.decode("", ""))
                    logger.log(StringDecoder.decode("", ""))
                } catch (ex: Exception) {
                    // Foreground start refused: fall back to a periodic work request
                    val logger = Logger.Companion
                    logger.log(a_2.j("", "", logger, "", ""))
                    val data = Data.Builder().run {
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        build()
                    }
                    val workManager = WorkManager.getInstance(AppContext.get())
                    AppContext.get()
                    // Every constraint is off, so the work can run whatever the charging, idle,
                    // battery, storage or network state.
                    val constraints = Constraints.Builder().run {
                        setRequiresCharging(false)
                        setRequiresDeviceIdle(false)
                        setRequiresBatteryNotLow(false)
                        setRequiresStorageNotLow(false)
                        setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        build()
                    }
                    // Fifteen minutes is WorkManager's minimum periodic interval.
                    val request = PeriodicWorkRequest.Builder(ReplaceForegroundServiceWorker::class.java, 15, TimeUnit.MINUTES).run {
                        setInputData(data)
                        setConstraints(constraints)
                        addTag(StringDecoder.decode("", ""))
                        build()
                    }
                    // KEEP leaves any existing work of this name in place, so repeated failures
                    // neither stack requests nor reset the schedule.
                    workManager.enqueueUniquePeriodicWork(StringDecoder.decode("", ""), ExistingPeriodicWorkPolicy.KEEP, request)
                }
            } else {
                // Below Android 12 there is no catch, so any exception from this start propagates
                // to the caller.
                ContextCompat.startForegroundService(AppContext.get(), serviceIntent)
                val logger = Logger.Companion
                logger.log(a_2.j("", "", logger, "", ""))
            }
        }
    }
}
