/*
 * Drives a notification-clean page. When the activity has a binding, construction registers a
 * local broadcast receiver, fills a list with cached notifications and wires the clean button.
 * startClean logs an analytics event, runs the base pause, hides the clean menu item, marks the
 * activity done and starts the cleaning animations. The listener attached last to those animations
 * carries the flow on. release undoes the receiver registration made during construction.
 */
package app.clean.result

import android.content.Intent
import android.content.IntentFilter
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RecentFileAdapter
import app.adjust.Analytics
import binding.AiBinding
import app.notification.NotificationCache
import app.receiver.PresenterEventReceiver
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.NotificationCleanActivity
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.cleaner.lib.widget.DividerDecoration
import java.lang.ref.WeakReference

class ResultPresenter(activity: NotificationCleanActivity?) : BasePresenter<NotificationCleanActivity>(activity) {
    var receiver: PresenterEventReceiver? = null
    @JvmField
    var adapter: RecentFileAdapter? = null
    override fun release() {
        // receiver stays null when construction found no binding, so nothing is unregistered then.
        // The activity must still be non-null here.
        if (receiver != null) LocalBroadcastManager.getInstance(activity!!.applicationContext).unregisterReceiver(receiver!!)
    }
    init {
        // Without a binding no setup happens, and both receiver and adapter remain null.
        if (hasBinding()) {
            // The receiver holds the presenter only through a weak reference, so the registration
            // does not keep this presenter strongly reachable.
            receiver = PresenterEventReceiver(WeakReference(this))
            val filter = IntentFilter(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(activity!!.applicationContext).registerReceiver(receiver!!, filter)
            // The adapter starts with an empty list and is filled from the notification cache once
            // the views are wired.
            adapter = RecentFileAdapter(activity.applicationContext, ArrayList())
            adapter!!.itemClickListener = PendingIntentCallback(this)
            (activity.binding!! as AiBinding).recyclerView.setLayoutManager(LinearLayoutManager(activity.applicationContext))
            (activity.binding!! as AiBinding).recyclerView.addItemDecoration(DividerDecoration(activity, DpUtils.dp2px(activity.applicationContext, 8f), activity.getResources().getColor(R.color.d_)))
            (activity.binding!! as AiBinding).recyclerView.setAdapter(adapter)
            (activity.binding!! as AiBinding).btnClean.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 14))
            // getInstance() is asserted non-null, so a missing cache throws during construction.
            val items = NotificationCache.getInstance()!!.getNotifications()
            adapter!!.addItems(items)
        }
    }
    /**
     * Returns true only when startActivity does not throw. Any exception, such as no activity
     * matching the intent, is printed and yields false.
     */
    fun launchIntent(intent: Intent): Boolean {
        return try {
            // Needed because the start goes through the application context rather than an
            // activity, and Android requires a new task in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContext.context.startActivity(intent)
            // isRestored is set only after a successful start, so a failed launch leaves it
            // unchanged.
            activity!!.isRestored = true
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // Invokes the base implementation of onPause() directly: the page leaves its list for the clean.
    private fun superPause() {
        // Kept as an instance method because startClean lives in the companion object, which
        // cannot call super on the presenter.
        super.onPause()
    }

    companion object {
        /**
         * Callable from Java as a static ResultPresenter.startClean(presenter).
         */
        @JvmStatic
        fun startClean(presenter: ResultPresenter) {
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        presenter.activity!!.source, presenter.activity!!.extra)
                // The analytics event and the pause run even when there is no binding. Both
                // require a non-null activity.
                presenter.superPause()
                // The view changes below need the binding. The button is disabled so the clean
                // cannot be started again from it. The animation plays with repeatCount 2, three
                // runs in total, before ClearAnimListener sees it end.
                if (presenter.hasBinding()) {
                    val activity = presenter.activity!!
                    var item: MenuItem? = activity.cleanMenuItem
                    // With no menu item, the icon change and hiding are skipped.
                    if (item != null) {
                        item.setIcon(R.mipmap.b9)
                        item = activity.cleanMenuItem
                        item!!.isVisible = false
                    }
                    activity.markDone()
                    (activity.binding!! as AiBinding).cleaningLayout.container.visibility = View.VISIBLE
                    (activity.binding!! as AiBinding).btnClean.isEnabled = false
                    (activity.binding!! as AiBinding).cleaningLayout.ivScan.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.m))
                    (activity.binding!! as AiBinding).cleaningLayout.lottieView.repeatCount = 2
                    (activity.binding!! as AiBinding).cleaningLayout.lottieView.playAnimation()
                    (activity.binding!! as AiBinding).cleaningLayout.lottieView.addAnimatorListener(ClearAnimListener(presenter))
                }
            }
    }
}
