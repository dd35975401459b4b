/*
 * When the clearing animation ends, empties the adapter list and the shared notification cache,
 * broadcasts the change through the cleaner service, and reports the removed count to the
 * presenter.
 */
package app.clean.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.notification.NotificationCache
import com.lemon.cleaner.app.fc.service.NotificationCleanerService

internal class ClearAnimListener(private val host: ResultPresenter) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The count is read before clearing so the removed number is still known.
        val realSize = host.adapter!!.itemCount
        host.adapter!!.items.clear()
        host.adapter!!.notifyDataSetChanged()
        val cache = NotificationCache.getInstance()!!
        synchronized(cache) {
            cache.getNotifications().clear()
        }
        NotificationCleanerService.sendCleanerBroadcast()
        host.updateTotal(realSize.toLong(), false)
    }
}
