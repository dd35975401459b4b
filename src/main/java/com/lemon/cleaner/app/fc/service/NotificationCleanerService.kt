/*
 * Clears notifications that the user can dismiss and keeps a record of them. onCreate registers a
 * local broadcast receiver once and starts a single-thread executor. When the listener connects,
 * or whenever a notification is posted, a scan task is queued if Prefs enable cleaning. The task
 * walks the active notifications and skips those that are non-clearable, ongoing, whitelisted or
 * from this app. Notifications with text or a title are added to the shared NotificationCache
 * under a lock, then cancelled, and a local broadcast is sent for each one.
 */
package com.lemon.cleaner.app.fc.service

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import app.notification.NotificationCache
import app.notification.NotificationItem
import app.push.receiver.PushNotificationReceiver
import prefs.Prefs
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NotificationCleanerService : NotificationListenerService() {

    /**
     * The receiver and the scan tasks get the service only through this weak reference, so they do
     * not keep it from being collected.
     */
    lateinit var weakService: WeakReference<NotificationCleanerService>
    var receiver: PushNotificationReceiver? = null
    /**
     * This is set in onCreate and nulled in onDestroy, and scanNotifications checks it, so no scan
     * is queued after destroy.
     */
    var executor: ExecutorService? = null

    override fun onCreate() {
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.onCreate()
        // This must be assigned before the receiver and any scan task are created, because reading
        // a lateinit before assignment throws.
        weakService = WeakReference(this@NotificationCleanerService)
        // The null check stops a second registration on the same instance.
        if (receiver == null) {
            receiver = PushNotificationReceiver(weakService)
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
                addAction(StringDecoder.decode("", ""))
            }
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver!!, filter)
        }
        // One worker thread runs scans one at a time in submission order, so rapid posts queue up
        // instead of overlapping.
        executor = Executors.newSingleThreadExecutor()
    }

    fun scanNotifications() {
        if (Prefs.isNotificationCleanEnabled() && executor != null) {
            executor!!.submit(NotificationScanTask(weakService))
        }
    }

    override fun onDestroy() {
        logClockOffset()
        super.onDestroy()
        executor = null
        // This unregisters the same receiver instance that onCreate registered.
        if (receiver != null) LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver!!)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Logger.log(TAG, StringDecoder.decode("", ""))
        // Scanning on connect clears notifications that were already showing before the listener
        // was bound.
        scanNotifications()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        // The posted notification itself is ignored, and every post triggers a full rescan of the
        // active set.
        scanNotifications()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logClockOffset()
        return super.onStartCommand(intent, flags, startId)
    }

    class NotificationScanTask(reference: WeakReference<NotificationCleanerService>) : Runnable {
        /**
         * The reference is resolved once when the task is built, and service is null if the
         * service was collected by then.
         */
        val service = reference.get()

        override fun run() {
            val notifications: Array<StatusBarNotification>? = service!!.activeNotifications
            if (notifications != null && notifications.isNotEmpty()) {
                for (notification in notifications) {
                    if (notification != null) {
                        if (TextUtils.isEmpty(notification.packageName)) continue
                        if (notification.notification == null) continue
                        val flags = notification.notification.flags
                        // Ongoing and non-clearable notifications are left alone
                        if ((flags and Notification.FLAG_NO_CLEAR) == Notification.FLAG_NO_CLEAR || (flags and Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) continue

                        // The whitelist is read and split again for every notification.
                        // dropLastWhile removes trailing empty pieces, for example from a
                        // separator at the end of the stored string.
                        val whiteList = Prefs.getWhitelist()
                            .split(StringDecoder.decode("", "").toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (HashSet(Arrays.asList(*whiteList)).contains(notification.packageName)) continue
                        // This app's own notifications are never cleared.
                        if (AppContext.context.packageName == notification.packageName) continue
                    }

                    val item = NotificationItem(notification)
                    // A notification with neither text nor a title is neither cached nor
                    // cancelled.
                    if (!TextUtils.isEmpty(item.text) || !TextUtils.isEmpty(item.title)) {
                        val cache = NotificationCache.getInstance() as Any
                        // The lock on the cache instance makes the contains-then-add pair atomic
                        // across threads, and contains depends on NotificationItem equality.
                        synchronized(cache) {
                            if (!NotificationCache.getInstance()!!.getNotifications().contains(item)) {
                                NotificationCache.getInstance()!!.getNotifications().add(item)
                            }
                        }
                        service!!.cancelNotification(notification.key)
                        // One broadcast is sent for each cleared notification, not one for each
                        // scan.
                        sendCleanerBroadcast()
                    }
                }
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun logClockOffset() {
            // For example, a wall clock of 1,000,000 ms and an uptime of 300,000 ms give 700,000.
            val currentTime = System.currentTimeMillis()
            val realtime = SystemClock.elapsedRealtime()
            // wall-clock time minus uptime gives the boot time
            val av = currentTime - realtime
            com.applovin.mediation.adapters.a_2.w(com.applovin.mediation.adapters.a_2.l(currentTime, ' ', realtime), ' ', av, av.toString())
        }

        @JvmStatic
        fun sendRefreshBroadcast() {
            // The Intent carries only an action, and LocalBroadcastManager delivers it only to
            // receivers in this process that are registered for that action.
            val intentRefresh = Intent(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intentRefresh)
        }

        @JvmStatic
        fun sendCleanerBroadcast() {
            // This is built the same way as the refresh broadcast, with its own action, and is
            // sent after each cancelled notification.
            val intentRefresh = Intent(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intentRefresh)
        }
    }
}
