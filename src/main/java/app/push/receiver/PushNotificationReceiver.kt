/*
 * Reacts to broadcasts for a notification cleaner service. One group of actions asks the service
 * to rescan notifications. Another action refreshes the toolbar notification under id 8002 or
 * 8001, chosen by PushConfig. With an empty notification cache it cancels the notification, stops
 * the service or posts an alert. Otherwise it posts a summary and tracks an analytics event at
 * most once per calendar day, using a last-shown time kept both in memory and in FileStore.
 */
package app.push.receiver

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.notification.NotificationCache
import app.notification.NotificationHelper
import app.notification.ToolbarNotificationHelper
import app.adjust.Analytics

import com.lemon.cleaner.app.LE53a991892728891c67d003ddb62676a3MONCLEANER
import com.lemon.cleaner.app.fc.service.NotificationCleanerService
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.push.PushConfig
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext

import storage.FileStore

import java.lang.ref.WeakReference
import java.util.Calendar

open class PushNotificationReceiver(reference: WeakReference<NotificationCleanerService>) : BroadcastReceiver() {
    /**
     * Resolved once, when the receiver is built; if the referent was already collected it stays
     * null and the scan branch's !! throws NullPointerException.
     */
    val service: NotificationCleanerService? = reference.get()

    final override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val tag = StringDecoder.decode("", "")
        Logger.log(tag, StringDecoder.decode("", "") + action)
        if (StringDecoder.decode("", "") == action
                || StringDecoder.decode("", "") == action
                || StringDecoder.decode("", "") == action) {
            service!!.scanNotifications()
        } else if (StringDecoder.decode("", "") == action) {
            val id: Int
            // Pushes allowed give 8002, otherwise 8001; this id picks the notification slot that
            // is updated or cancelled below.
            id = if (PushConfig.shouldSendPush()) {
                8002
            } else {
                8001
            }
            // Throws NullPointerException if the cache instance or its list is null.
            val list = NotificationCache.getInstance()?.getNotifications()!!
            val notification: Notification?
            if (list.size <= 0) {
                // With pushes allowed and nothing cached, the 8002 notification is removed and
                // nothing new is posted.
                if (id == 8002) {
                    ToolbarNotificationHelper.getNotificationManager().cancel(id)
                    return
                }
                // When pushes are not allowed, the named service is stopped and both notification
                // ids are cleared.
                if (!PushConfig.shouldSendPush()) {
                    AppContext.get().stopService(Intent(AppContext.get(), LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java))
                    ToolbarNotificationHelper.getNotificationManager().cancel(8002)
                    ToolbarNotificationHelper.getNotificationManager().cancel(8001)
                    return
                }
                notification = NotificationHelper.buildAlert()
            } else {
                notification = NotificationHelper.buildSummary()
                val lastShowTime: Long = ToolbarNotificationHelper.lastShownTime
                val channelId: String = ToolbarNotificationHelper.channelId
                // Zero means the in-memory time has not been loaded yet, so it is read from
                // FileStore under the channel id, defaulting to 0.
                if (lastShowTime == 0L)
                {
                    ToolbarNotificationHelper.lastShownTime = FileStore.getLong(channelId, null, 0L)
                }
                val lastShown: Long = ToolbarNotificationHelper.lastShownTime
                val now =  Calendar.getInstance()
                val record =  Calendar.getInstance()
                record.timeInMillis = lastShown
                // Reported at most once per calendar day.
                val hasChanged = !(now[Calendar.YEAR] == record[Calendar.YEAR] &&
                        now[Calendar.DAY_OF_YEAR] == record[Calendar.DAY_OF_YEAR])
                if (hasChanged)
                {
                    Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // Memory and FileStore are both updated so the once-per-day check still holds
                    // after the process restarts.
                    ToolbarNotificationHelper.lastShownTime = System.currentTimeMillis()
                    FileStore.putLong(channelId, null, ToolbarNotificationHelper.lastShownTime)
                }
            }
            // Posting under an id that is already showing replaces that notification instead of
            // adding a second one.
            ToolbarNotificationHelper.getNotificationManager().notify(id, notification)
        }
    }
}
