package app.clean.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.notification.NotificationCache
import com.lemon.cleaner.app.fc.service.BatteryCleanService

internal class ClearAnimListener(private val host: ResultPresenter) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val realSize = host.adapter!!.itemCount
        host.adapter!!.items.clear()
        host.adapter!!.notifyDataSetChanged()
        val cache = NotificationCache.Holder.getInstance()!!
        synchronized(cache) {
            cache.notifications.clear()
        }
        BatteryCleanService.sendCleanerBroadcast()
        host.updateTotal(realSize.toLong(), false)
    }
}
