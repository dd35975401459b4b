/*
 * Handles clicks on the notification-clean feature screen. The main switch branch stores the
 * toggled state in Prefs and flips the switch view. It shows the banner only while the feature is
 * off, and when the switch ends up unselected it empties the notification cache and cancels the
 * toolbar notification. The list branch reads the AppInfoEntry stored as the view's tag, adds or
 * removes its package in the whitelist string kept in Prefs, and then logs an analytics event.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.push.PushConfig
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.AppInfoEntry
import binding.AkBinding
import com.lemon.cleaner.app.fc.ui.FeatureSwitchActivity
import app.notification.NotificationCache
import app.notification.ToolbarNotificationHelper
import storage.FileStore
import prefs.Prefs

import java.util.Arrays
import java.util.HashSet

// type 0 handles the main switch, any other value an app entry in the list
class SwitchClickListener(private val activity: FeatureSwitchActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, activity.entrySource)

                // The stored flag and the local enabled value are both computed from the switch
                // before updateSelection changes it, so the two agree.
                Prefs.setNotificationCleanEnabled(!(activity.binding!! as AkBinding).switcher.isSelected)

                val enabled = !(activity.binding!! as AkBinding).switcher.isSelected
                (activity.binding!! as AkBinding).switcher.updateSelection(enabled, false)
                (activity.binding!! as AkBinding).bannerView.setVisibility(if (Prefs.isNotificationCleanEnabled()) View.GONE else View.VISIBLE)
                if (!(activity.binding!! as AkBinding).switcher.isSelected) {
                    val cache = NotificationCache.getInstance()!!
                    // The cache is cleared while holding a lock on the cache instance, so code
                    // that locks the same instance never sees a half-cleared list.
                    synchronized(cache) { cache.getNotifications().clear() }
                    // cancel removes only a notification posted under the same id, so this choice
                    // has to match the id used when the notification was posted.
                    val id = if (!PushConfig.shouldSendPush()) 8001 else 8002
                    if (!Prefs.isNotificationCleanEnabled()) {
                        ToolbarNotificationHelper.getNotificationManager().cancel(id)
                    }
                }
            }
            else -> {
                if (v.getTag() is AppInfoEntry) {
                    val appEntry = v.getTag() as AppInfoEntry
                    val saved = Prefs.getWhitelist()
                    val specialPkgSet = HashSet(
                            Arrays.asList(*Regex(StringDecoder.decode("", "")).split(saved).dropLastWhile { it.isEmpty() }.toTypedArray()))
                    // A selected entry is being deselected, so its package is removed from the
                    // set. Otherwise the package is added.
                    if (appEntry.selected) {
                        if (specialPkgSet.contains(appEntry.packageName)) {
                            // Remove package from list
                            specialPkgSet.remove(appEntry.packageName)
                            val sb = StringBuilder()
                            for (packageName in specialPkgSet) {
                                if (!TextUtils.isEmpty(packageName)) {
                                    sb.append("" + packageName)
                                }
                            }
                            val result = sb.toString()
                            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + appEntry + StringDecoder.decode("", "") + saved)

                            // Update preferences
                            if (TextUtils.isEmpty(result)) {
                                Prefs.setWhitelist(StringDecoder.decode("", ""))
                            } else {
                                Prefs.setWhitelist(result)
                            }
                        }
                        // The entry is marked unselected and the local broadcast is sent even when
                        // its package was not in the saved list.
                        appEntry.selected = false
                        LocalBroadcastManager.getInstance(AppContext.get())
                                .sendBroadcast(Intent(StringDecoder.decode("", "")))
                    } else {
                        // Appending only when the package is absent keeps it from being stored
                        // twice.
                        if (!specialPkgSet.contains(appEntry.packageName)) {
                            Prefs.setWhitelist(saved + "" + appEntry.packageName)
                            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + appEntry + StringDecoder.decode("", "") + saved + "" + appEntry.packageName)
                        }
                        appEntry.selected = true
                    }

                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, activity.entrySource)
                }
            }
        }
    }
}
