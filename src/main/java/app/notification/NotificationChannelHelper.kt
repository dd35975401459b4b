/*
 * Creates a silent notification channel on Android O and later, and skips any channel that already
 * exists.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.lemon.cleaner.app.StringDecoder

object NotificationChannelHelper {

    val channelId = StringDecoder.decode("", "")


    fun createChannel(context: Context, channelId: String?, channelName: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // An existing channel is left unchanged, so its importance and sound settings cannot
            // be changed here after it is first created.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                var importance = NotificationManager.IMPORTANCE_HIGH
                // Only the helper's own channelId gets low importance. Every other id, including
                // null, gets high importance.
                if (NotificationChannelHelper.channelId == channelId) {
                    importance = NotificationManager.IMPORTANCE_LOW
                }
                var notificationChannel = NotificationChannel(channelId, channelName, importance)
                // The channel has no sound, no vibration pattern and no launcher badge, whatever
                // importance it has.
                notificationChannel.setSound(null, null)
                notificationChannel.setVibrationPattern(null)
                notificationChannel.setShowBadge(false)
                try {
                    notificationManager.createNotificationChannel(notificationChannel)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
