/*
 * Handles a tap on a cleared notification in the result list. It logs an analytics event, removes
 * the entry from the shared NotificationCache and the adapter, then tries to open what the
 * notification pointed to. It tries the contentIntent first. If that PendingIntent was canceled,
 * it uses an Intent read from it by reflection, and failing that the package's launcher activity.
 * Finally it notifies the cleaner service and shows the empty layout once no items remain.
 */
package app.clean.result

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import app.adjust.Analytics
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import androidx.databinding.ViewDataBinding
import binding.AiBinding
import app.notification.NotificationCache
import app.notification.NotificationItem
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.service.NotificationCleanerService

internal class PendingIntentCallback(private val host: ResultPresenter) : BaseBindingAdapter.ItemClickListener<NotificationItem, ViewDataBinding> {
    override fun onItemClick(holder: BindingViewHolder<ViewDataBinding>, position: Int, item: NotificationItem) {
        // Treated as nullable, so a null item passed from Java skips all handling.
        val notification = item as NotificationItem?
        if (notification != null) {
            val tracker = Analytics.getInstance()
            tracker.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    host.activity!!.source,
                    host.activity!!.extra)
            // The same position indexes both the cache list and the adapter items, which assumes
            // both hold the same order.
            NotificationCache.getInstance()!!.getNotifications().removeAt(position)
            host.adapter!!.notifyItemRemoved(position)
            host.adapter!!.items.removeAt(position)
            val pendingIntent = notification.contentIntent
            val pkg = notification.packageName
            try {
                pendingIntent?.send()
                // isRestored is set only when send does not throw. A null contentIntent also
                // counts, since the safe call just skips send.
                host.activity!!.isRestored = true
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
                var localIntent: Any?
                val methodName = StringDecoder.decode("", "")
                var intent: Intent? = null
                try {
                    // The method is looked up on the PendingIntent's runtime class. Any failure
                    // leaves localIntent null and falls through to the launcher lookup.
                    val getIntent = pendingIntent!!.javaClass.getDeclaredMethod(methodName)
                    getIntent.isAccessible = true
                    localIntent = getIntent.invoke(pendingIntent as Any?)
                } catch (e1: NoSuchMethodException) {
                    e1.printStackTrace()
                    localIntent = null
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    localIntent = null
                }
                // A false return from launchIntent is treated like having no intent, so the
                // fallback still runs.
                if (localIntent != null && localIntent is Intent && host.launchIntent(localIntent)) {
                    //handled, do nothing
                } else {
                    val pm = host.activity!!.applicationContext.packageManager
                    var pkgInfo: PackageInfo? = null
                    try {
                        // A missing package leaves pkgInfo null, so nothing is launched.
                        pkgInfo = pm.getPackageInfo(pkg, 0)
                    } catch (e1: PackageManager.NameNotFoundException) {
                        e1.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                    if (pkgInfo != null) {
                        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
                        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        resolveIntent.setPackage(pkgInfo.packageName)
                        var apps: List<ResolveInfo?>? = null
                        try {
                            apps = pm.queryIntentActivities(resolveIntent, 0)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                        if (apps != null && !apps.isEmpty()) {
                            // Only the first resolved launcher activity is used. With two launcher
                            // entries, the second is ignored.
                            val ri = apps[0]
                            if (ri != null) {
                                // get the package name and class name
                                val packageName = ri.activityInfo.packageName
                                val className = ri.activityInfo.name
                                val componentName = ComponentName(packageName, className)

                                // launch the default app
                                intent = Intent(Intent.ACTION_MAIN)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                intent.component = componentName
                            }
                        }
                    }

                    if (intent != null) {
                        // addFlags ORs bits, so repeating NEW_TASK changes nothing for an intent
                        // built above.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        host.launchIntent(intent)
                    }
                }

            }

            NotificationCleanerService.sendCleanerBroadcast()
            // The empty state is checked after the launch attempt, so it applies whether or not
            // anything opened.
            if (host.adapter!!.itemCount <= 0) {
                (host.activity!!.binding as AiBinding).listLayout.visibility = View.GONE
                (host.activity!!.binding as AiBinding).emptyLayout.visibility = View.VISIBLE
                (host.activity!!.binding as AiBinding).bottomLayout.visibility = View.GONE
            }
        }
    }
}
