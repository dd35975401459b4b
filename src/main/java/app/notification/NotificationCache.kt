/*
 * Keeps one lazily created, process-wide list of NotificationItem objects. getNotifications sorts
 * that shared list in place and returns the list itself rather than a copy, so every caller sees
 * and changes the same list.
 */
package app.notification

import java.util.ArrayList
import java.util.Collections

class NotificationCache {
    private val notifications = ArrayList<NotificationItem>()

    @Synchronized
    fun getNotifications(): ArrayList<NotificationItem> {
        // NotificationItem.compareTo puts larger postTime values first, so after this sort the
        // newest items come first.
        Collections.sort(notifications)
        return notifications
    }

    companion object {
        private var instance: NotificationCache? = null

        fun getInstance(): NotificationCache? {
            if (instance == null) {
                synchronized(NotificationCache::class.java) {
                    if (instance == null) {
                        instance = NotificationCache()
                    }
                }
            }
            return instance
        }
    }
}
