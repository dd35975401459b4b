/*
 * One Runnable class whose kind picks the deferred action; a kind not listed does nothing. Kind 7
 * works with the virus list's lock, condition and pending flag, so another part of that activity
 * must signal the condition after each uninstall answer. Kind 9 reads the whitelist, marks the
 * apps and then posts the list back to the main thread.
 */
package com.facebook.login

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BroadcastRelayActivity
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.app.fc.ui.VirusAppsActivity
import com.lemon.cleaner.app.fc.ui.FeatureSwitchActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoPreviewActivity
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.ThreadUtils
import prefs.Prefs

/** The app's deferred actions; [kind] chooses the body. */
class f_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The virus list's "resolve all", off the main thread: each listed app's uninstall is started in turn,
            // the next once the list has heard back from the last (onActivityResult signals the condition)
            7 -> {
                val host = target as VirusAppsActivity
                // Stays true for as long as the loop runs, and is set back to false only after the
                // last app has been handled.
                host.pending.set(true)
                // Iterates over a copy, so changes the adapter makes to its items during the loop
                // do not disturb it. The adapter and its items must be non-null here.
                for (item in ArrayList(host.adapter!!.items!!)) {
                    // Once the activity is finishing, every remaining item is skipped, so no
                    // further uninstall starts.
                    if (item !is VirusAppItem || host.isFinishing) continue
                    // await needs the lock held; it releases the lock while waiting and takes it
                    // back before returning, so the next item waits until the condition is
                    // signalled.
                    host.lock.lock()
                    try {
                        // selectItem is posted to the main thread while this worker thread holds
                        // the lock and waits.
                        ThreadUtils.runOnUiThread { host.selectItem(item) }
                        host.condition.await()
                    } finally {
                        host.lock.unlock()
                    }
                }
                host.pending.set(false)
            }
            // The broadcast relay, stopped after handing its intent on and going to the back: it is done
            8 -> (target as BroadcastRelayActivity).finish()
            // The notification cleaner's settings, off the main thread: the user's apps, those whose notifications
            // it leaves alone (kept in the list the way its click listener joins them) marked, then shown
            9 -> {
                val activity = target as FeatureSwitchActivity
                // The saved whitelist string is split by the pattern into package names; a HashSet
                // keeps each lookup below constant-time.
                val whitelist = HashSet(Regex(StringDecoder.decode("", "")).split(Prefs.getWhitelist()))
                val apps = AppInfoManager.getInstance().getAppList()
                for (app in apps) {
                    // Every app's flag is overwritten, so an app no longer in the whitelist ends
                    // up unmarked.
                    app.selected = whitelist.contains(app.packageName)
                }
                // A mutable copy of the list is handed over on the main thread; with no adapter
                // set, the result is dropped.
                ThreadUtils.runOnUiThread { activity.adapter?.replaceItems(apps.toMutableList()) }
            }
            // The similar-photo preview after a delete: the list it shows has changed
            11 -> (target as PhotoPreviewActivity).refreshView()
        }
    }
}
