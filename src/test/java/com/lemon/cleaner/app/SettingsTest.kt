/*
 * Drives the settings page and the splash policy link under Robolectric. Both tests start
 * activities through open, which builds the activity named by an intent's component and runs two
 * simulated seconds of main-looper work. Each tap is then checked by reading the next started
 * activity from the application's shadow.
 */
package com.lemon.cleaner.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import binding.AvBinding
import binding.AxBinding
import binding.AyBinding
import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity
import com.lemon.cleaner.app.dialog.FiveStarDialog
import com.lemon.cleaner.app.main.HomeFragmentGuide
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.push.PushConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The home header opens the settings; the push switch follows the permission; each row opens its page. */
    @Test
    fun settingsRowsAndPushSwitch() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications start disabled, so the switch must read off and its first tap must go to
        // the system page instead of flipping.
        notifications.setNotificationsEnabled(false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Drops the starts recorded while the home page set itself up, so the next read is the one
        // the header tap causes.
        shadowOf(app).clearNextStartedActivities()
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragmentGuide>().first().getBinding().header.actionButton.performClick()
        val settings = open(shadowOf(app).nextStartedActivity) as MonApplicationSettingActivity
        val b = settings.binding as AxBinding

        assertFalse(b.notificationSwitch.isSelected)
        b.notificationSwitch.iconView!!.performClick() // off by the system: its settings page first
        // The start is recorded as one that expects a result, so receiveResult below can answer it
        // with the same intent.
        val systemPage = shadowOf(settings).nextStartedActivityForResult
        assertEquals(1005, systemPage.requestCode)
        notifications.setNotificationsEnabled(true)
        // The stored push preference is read after permission is granted but before the result
        // arrives, so the test checks that the switch then shows that preference rather than a
        // fixed value.
        val push = PushConfig.shouldSendPush()
        shadowOf(settings).receiveResult(systemPage.intent, Activity.RESULT_OK, null)
        assertEquals(push, b.notificationSwitch.isSelected)
        b.notificationSwitch.iconView!!.performClick() // allowed now: the switch flips and is kept
        // The switch and the stored preference must flip together; for example, true becomes false
        // in both.
        assertEquals(!push, b.notificationSwitch.isSelected)
        assertEquals(!push, PushConfig.shouldSendPush())

        // Pairs each row with the activity its tap must start; two rows lead to the same page. If
        // a tap starts nothing, nextStartedActivity is null and the test fails on that row.
        val pages = listOf(b.firstRow to ShareChooserActivity::class.java, b.secondRow to LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER::class.java,
            b.thirdRow to LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER::class.java, b.fourthRow to CloudScanActivity::class.java)
        for ((row, page) in pages) {
            row.performClick()
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // The last row shows a dialog instead of starting a page, so after idling the test looks
        // for a FiveStarDialog among the fragments.
        b.optionalRow.performClick()
        idle()
        assertTrue(settings.supportFragmentManager.fragments.any { it is FiveStarDialog })
    }

    /** The splash gate's policy link opens the policy page, which loads its URL (a hidden "" literal) in the WebView. */
    @Test
    fun policyLinkOpensWebPage() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch) as SplashActivity
        val text = (splash.binding as AyBinding).tvPolicy
        // single() requires the policy text to carry exactly one clickable span; calling its
        // onClick stands in for a tap on the link.
        val link = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single()
        link.onClick(text)
        val page = open(shadowOf(app).nextStartedActivity) as LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER
        // The WebView's shadow records the last URL passed to loadUrl, and that URL must equal the
        // page's own targetUrl.
        val url = shadowOf((page.binding as AvBinding).webView).lastLoadedUrl
        assertNotNull(url)
        assertEquals(page.targetUrl, url)
    }

    /**
     * Two simulated seconds give the page's posted and delayed work time to run before the test
     * reads the result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * setup takes the activity through create, start and resume; the idle after it lets the
     * activity's posted work run before the caller looks.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return page
    }
}
