/*
 * Covers the notification cleaner: the listener service, the list page, its settings page and the
 * toolbar shortcut. Notifications go through post(), which adds each one to the shadow's active
 * list, calls onNotificationPosted and then waits for the service thread and the main looper, so
 * later checks see the cache and page settled. NotificationCache is a process singleton shared by
 * the service and the page, and setUp empties it before each test. Pages are read through a
 * laid-out RecyclerView, so the rows are its attached children.
 */
package com.lemon.cleaner.app.fc.ui

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notification.NotificationCache
import app.notification.NotificationHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.fc.battery.BatteryInfoActivity
import com.lemon.cleaner.app.push.PackageChangeReceiver
import com.lemon.cleaner.app.fc.service.NotificationCleanerService
import com.lemon.cleaner.lib.utils.AppInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Prefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationCleanTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NotificationCache.getInstance()!!.getNotifications().clear() // the cache is kept for the process
        allFilesStorage() // the function pages ask for all-files access first
    }

    /** The listener takes the clearable notifications of other apps (not its own, not ongoing ones); the page lists them, a tap fires one's intent, clean all empties the list. */
    @Test
    fun takesListsOpensAndCleans() {
        val service = Robolectric.setupService(NotificationCleanerService::class.java)
        post(service, "com.test.mail", 0, SpannableString("mail").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0) })
        post(service, "com.test.music", Notification.FLAG_ONGOING_EVENT)
        post(service, app.packageName, 0)
        // mail, taken by the cleaner, is gone from the active list, while the ongoing music
        // notification and the app's own stay.
        assertEquals(listOf("com.test.music", app.packageName), service.activeNotifications.map { it.packageName })
        // Only mail reaches the cache; the ongoing notification and the app's own are both passed
        // over.
        assertEquals(listOf("com.test.mail"), NotificationCache.getInstance()!!.getNotifications().map { it.packageName })
        assertEquals("mail", NotificationCache.getInstance()!!.getNotifications()[0].title) // a styled title is taken as its text

        val page = Robolectric.buildActivity(NotificationCleanActivity::class.java, NotificationCleanActivity.createIntent(app, "")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A row shows the ticker set in post(), which is the package name plus " text".
        assertEquals(listOf("com.test.mail text"), rows(page.get()).map { it.findViewById<TextView>(R.id.contentText).text.toString() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps within 0.5 s of the last are dropped
        rows(page.get())[0].performClick()
        // The tap fires the content intent made in post(), whose action is the package followed by
        // .OPEN.
        assertEquals("com.test.mail.OPEN", shadowOf(app).nextStartedActivity.action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the row's remove animation
        assertEquals(0, rows(page.get()).size)

        post(service, "com.test.chat", 0) // the service's broadcast puts the cache on the page again
        assertEquals(1, rows(page.get()).size)
        // Clean all first plays an animation, so the list is checked only after that animation's
        // end is forced and a second has passed.
        page.get().findViewById<TextView>(R.id.btnClean).performClick()
        (page.get().findViewById<LottieAnimationView>(R.id.lottieView).drawable as LottieDrawable).endAnimation() // Lottie waits for a visible window under Robolectric
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, rows(page.get()).size)
        assertTrue(NotificationCache.getInstance()!!.getNotifications().isEmpty())
    }

    /** The settings page (the list page's menu) switches the cleaner off, and its per-app list writes a tapped app into the whitelist. */
    @Test
    fun settingsSwitchAndAppList() {
        // An installed app with a label gives the settings page's app list a row, and
        // AppInfoManager reloads to pick it up.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.mail"
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.mail"; nonLocalizedLabel = "mail" }
        })
        AppInfoManager.getInstance().load()
        val service = Robolectric.setupService(NotificationCleanerService::class.java)
        post(service, "com.test.chat", 0)
        val page = Robolectric.buildActivity(NotificationCleanActivity::class.java, NotificationCleanActivity.createIntent(app, "")).setup()
        // Clicks the menu item by calling the page's handler directly with R.id.b9, without
        // opening a menu.
        page.get().onMenuItemClick(R.id.b9)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FeatureSwitchActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(FeatureSwitchActivity::class.java, next).setup().get()
        // Polls up to 100 times, each time sleeping 20 ms of real time for the worker and then
        // running the main looper to deliver its result. That allows about two seconds before
        // rows() below fails on an empty list.
        for (i in 0 until 100) if (rows(settings).isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } // the app list loads on a worker

        // Checking an app's box writes its package to the whitelist in Prefs.
        rows(settings)[0].findViewById<CheckBox>(R.id.checkBox).performClick()
        // The service splits the whitelist by a separator hidden as "" (into single letters), so a listed app is
        // taken all the same: only the write is checked here.
        assertEquals("com.test.mail", Prefs.getWhitelist())

        settings.findViewById<View>(R.id.m3).performClick() // the switcher's icon takes the tap
        assertEquals(false, Prefs.isNotificationCleanEnabled())
        // With the cleaner off, a new notification is left active and never reaches the cache.
        post(service, "com.test.mail", 0)
        assertEquals(listOf("com.test.mail"), service.activeNotifications.map { it.packageName })
        assertTrue(NotificationCache.getInstance()!!.getNotifications().isEmpty())
    }

    /** A shortcut of the toolbar notification (Android 12+: through the proxy page) broadcasts its code; the app's receiver opens that page over home. */
    @Test
    fun toolbarShortcutOpensItsPage() {
        // The push package receiver (PushManager) has its actions and scheme hidden as "", so it takes this
        // broadcast too and fails on its missing data: it is left out here.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PackageChangeReceiver>().forEach(app::unregisterReceiver)
        // Sending the pending intent starts the proxy page, whose intent is taken off the queue to
        // build it.
        NotificationHelper.buildPendingIntent(5001).send()
        val proxy = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(proxy.component!!.className) as Class<Activity>, proxy).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity until nextStartedActivity returns null, so the check holds
        // wherever BatteryInfoActivity falls in the queue.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), BatteryInfoActivity::class.java.name in opened)
    }

    private fun post(service: NotificationCleanerService, pkg: String, flags: Int, title: CharSequence? = null) {
        // Builds a notification on channel "test" whose ticker, "<package> text", is what the list
        // rows show.
        val notification = Notification.Builder(app, "test").setSmallIcon(R.mipmap.a7).setTicker("$pkg text")
            .addExtras(Bundle().apply { putCharSequence("", title) }) // the title's key is hidden as ""
            .setContentIntent(PendingIntent.getActivity(app, 1, Intent("$pkg.OPEN"), PendingIntent.FLAG_IMMUTABLE)).build()
        // Flags are ORed onto those the builder set: FLAG_ONGOING_EVENT marks the music
        // notification as ongoing, and 0 leaves a notification clearable.
        notification.flags = notification.flags or flags
        // Every post uses id 1 and no tag under its own package, with the current time as the post
        // time.
        val sbn = StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        // Added to the shadow's active list before the callback, so the service finds it among
        // activeNotifications and can remove it.
        shadowOf(service).addActiveNotification(sbn)
        service.onNotificationPosted(sbn)
        // get() blocks until the empty task has run. The service's thread runs tasks in order, so
        // the scan queued by the callback has finished by then.
        service.executor!!.submit {}.get() // the scan runs on the service's own thread
        // Then runs what the scan posted to the main looper, such as the broadcast that refreshes
        // an open list page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(page: Activity): List<View> {
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        // Laid out at 1080x1920 so that the RecyclerView attaches its rows as children.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
