/*
 * Builds two ongoing notifications with custom RemoteViews layouts. buildSummary uses
 * buildListViews, which shows how many notifications are cached and the icons of up to three apps.
 * buildAlert uses buildActionViews, which wires four tap targets through buildPendingIntent. Each
 * builder call rebuilds its views, so the content reflects the cache at that moment. On Android 12
 * and later a tap starts NotificationProxyActivity, which carries the broadcast intent as an
 * extra. On older versions the same intent is sent directly as a broadcast.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.flavor.VirusConfirmHelper
import com.lemon.cleaner.app.clean.ui.NotificationProxyActivity
import com.lemon.cleaner.lib.utils.IconUtils
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext

object NotificationHelper {
    /**
     * groupKey groups the alert and summaryKey groups the summary, so the two notifications sit in
     * separate groups.
     */
    val groupKey = StringDecoder.decode("", "")
    val summaryKey = StringDecoder.decode("", "")

    /**
     * Both layouts are built from the current cache before the builder exists, so calling this
     * again produces a refreshed notification.
     */
    fun buildSummary(): Notification? {
        val collapsedView = buildListViews(R.layout.fv)
        val expandedView = buildListViews(R.layout.fw)

        NotificationChannelHelper.createChannel(AppContext.get(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val builder = NotificationCompat.Builder(AppContext.get(), StringDecoder.decode("", ""))
        builder.setSilent(true)
        builder.setSmallIcon(R.mipmap.a7)
        builder.setWhen(System.currentTimeMillis())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // collapsed and expanded layouts on Android 12+, expanded layout only below
            builder.setCustomContentView(collapsedView)
            builder.setCustomBigContentView(expandedView)
        } else {
            builder.setCustomContentView(expandedView)
        }
        builder.setGroup(summaryKey)
        // Neither notification built here is flagged as a group summary, even though each sets a
        // group key.
        builder.setGroupSummary(false)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setOngoing(true)
        val out = builder.build()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action,
        // on top of the ongoing state set above.
        out.flags = out.flags or Notification.FLAG_NO_CLEAR
        return out
    }

    fun buildAlert(): Notification? {
        val collapsedView = buildActionViews(R.layout.ge)
        val expandedView = buildActionViews(R.layout.gf)

        NotificationChannelHelper.createChannel(AppContext.context, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val builder = NotificationCompat.Builder(AppContext.get(), StringDecoder.decode("", ""))
        builder.setSilent(true)
        builder.setSmallIcon(R.mipmap.a7)
        builder.setWhen(System.currentTimeMillis())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // collapsed and expanded layouts on Android 12+, expanded layout only below
            builder.setCustomContentView(collapsedView)
            builder.setCustomBigContentView(expandedView)
        } else {
            builder.setCustomContentView(expandedView)
        }
        builder.setGroup(groupKey)
        builder.setGroupSummary(false)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setOngoing(true)
        val out = builder.build()
        // Sets the foreground-service bit directly on the built notification's flags rather than
        // through the builder.
        out.flags = out.flags or Notification.FLAG_FOREGROUND_SERVICE
        return out
    }

    /**
     * Fills a summary layout. Tapping R.id.py sends extra value 5005 with request code 10001.
     * R.id.z0 shows the cache size. The image slots get the icons of the first distinct packages
     * in newest-first order.
     */
    fun buildListViews(layoutId: Int): RemoteViews {
        val views = RemoteViews(AppContext.context.packageName, layoutId)
        val intent = Intent(StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), 5005)
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        var pendingIntent: PendingIntent
        // On Android 12+ the broadcast intent is wrapped as an extra of an explicit activity
        // intent, so the tap opens NotificationProxyActivity instead of sending a broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val mainIntent = Intent(AppContext.context, NotificationProxyActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.putExtra(StringDecoder.decode("", ""), intent)
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // One of FLAG_IMMUTABLE or FLAG_MUTABLE must be given when targeting Android 12+.
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has
                // the same request code.
                PendingIntent.getActivity(AppContext.get(), 10001, mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(AppContext.get(), 10001, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(AppContext.get(), 10001, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                pendingIntent = PendingIntent.getBroadcast(AppContext.get(), 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        views.setOnClickPendingIntent(R.id.py, pendingIntent)
        // getInstance creates the cache when it is absent, so the non-null assertion holds. This
        // call also re-sorts the shared list.
        val notificationItems = NotificationCache.getInstance()?.getNotifications()!!
        views.setTextViewText(R.id.z0, java.lang.String.valueOf(notificationItems.size))
        // Collects distinct package names and stops at four. For example, packages a, a, b, c, d,
        // e give [a, b, c, d]. An empty cache leaves the list empty, so z0 shows "0" and no icon
        // is set.
        val packages = ArrayList<String?>()
        for (item in notificationItems) {
            if (!packages.contains(item.packageName)) {
                packages.add(item.packageName)
            }
            if (packages.size == 4) {
                break
            }
        }
        // The R.string.nq label appears only when four distinct packages were found. Otherwise the
        // field is cleared.
        views.setTextViewText(R.id.yz, if (packages.size == 4) AppContext.context.getString(R.string.nq) else "")
        // Slot 0 also clears slots 1 and 2, and slot 1 clears slot 2, so stale icons from the
        // layout do not remain. For [a, b], lx shows a, ly shows b and lz is empty. A fourth
        // package gets no slot.
        for (i in 0 until packages.size) {
            val pkg = packages[i]
            when (i) {
                0 -> {
                    views.setImageViewBitmap(R.id.lx, IconUtils.getAppIcon(AppContext.context.packageManager, pkg))
                    views.setImageViewBitmap(R.id.ly, null)
                    views.setImageViewBitmap(R.id.lz, null)
                }
                1 -> {
                    views.setImageViewBitmap(R.id.ly, IconUtils.getAppIcon(AppContext.context.packageManager, pkg))
                    views.setImageViewBitmap(R.id.lz, null)
                }
                2 -> views.setImageViewBitmap(R.id.lz, IconUtils.getAppIcon(AppContext.context.packageManager, pkg))
            }
        }

        views.setTextViewText(R.id.xo, AppContext.context.getString(R.string.nr))
        views.setTextViewText(R.id.dg, AppContext.context.getString(R.string.k_))
        return views
    }

    /**
     * Each of the four buttons gets its own request code (5000, 5001, 5005, 5009). Distinct codes
     * keep the PendingIntents from replacing one another. After that, only the branch matching
     * layoutId fills the labels and images for that layout.
     */
    fun buildActionViews(layoutId: Int): RemoteViews {
        val views = RemoteViews(AppContext.context.packageName, layoutId)

        views.setOnClickPendingIntent(R.id.nd, buildPendingIntent(5000))
        views.setOnClickPendingIntent(R.id.na, buildPendingIntent(5001))
        views.setOnClickPendingIntent(R.id.nc, buildPendingIntent(5005))
        views.setOnClickPendingIntent(R.id.nb, buildPendingIntent(5009))

        when (layoutId) {
            R.layout.ge -> {
                VirusConfirmHelper()
                views.setImageViewResource(R.id.nb, R.drawable.it)
            }
            R.layout.gf -> {
                // The expanded layout gets three fixed labels, an image on R.id.jy and a
                // description text, none of which the collapsed layout has.
                views.setTextViewText(R.id.zn, AppContext.context.getString(R.string.np))
                views.setTextViewText(R.id.zk, AppContext.context.getString(R.string.n2))
                views.setTextViewText(R.id.zm, AppContext.context.getString(R.string.pd))
                VirusConfirmHelper()
                views.setImageViewResource(R.id.jy, R.drawable.it)
                VirusConfirmHelper()
                val description = AppContext.get().getString(R.string.a7)
                views.setTextViewText(R.id.zl, description)
            }
        }
        return views
    }

    /**
     * requestId is used both as the intent extra and as the PendingIntent request code. For
     * example, 5001 yields a PendingIntent with code 5001 whose wrapped intent carries 5001. The
     * version split matches buildListViews.
     */
    fun buildPendingIntent(requestId: Int): PendingIntent {
        val intent = Intent(StringDecoder.decode("", ""))
        intent.putExtra(StringDecoder.decode("", ""), requestId)
        var pendingIntent: PendingIntent

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val mainIntent = Intent(AppContext.context, NotificationProxyActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.putExtra(StringDecoder.decode("", ""), intent)
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(AppContext.get(), requestId, mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(AppContext.get(), requestId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(AppContext.get(), requestId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                pendingIntent = PendingIntent.getBroadcast(AppContext.get(), requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        return pendingIntent
    }
}
