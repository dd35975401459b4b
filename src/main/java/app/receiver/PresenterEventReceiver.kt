/*
 * The presenter is held weakly, so the receiver does not keep the page alive. A cleared reference,
 * or a presenter without its binding, ends the call.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.clean.result.ResultPresenter
import app.notification.NotificationCache
import java.lang.ref.WeakReference

/**
 * The notification cleaner's page listens with this for the listener service's word that the cached
 * notifications changed, and shows the cache's list again.
 */
class PresenterEventReceiver(private val presenterRef: WeakReference<ResultPresenter>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val presenter = presenterRef.get() ?: return
        if (!presenter.hasBinding()) {
            return
        }
        val cache = NotificationCache.getInstance()!!
        // The list is copied inside synchronized(cache) so the adapter gets its own list; a null
        // adapter skips the update.
        val items = synchronized(cache) { ArrayList(cache.getNotifications()) }
        presenter.adapter?.replaceItems(items)
    }
}
