/*
 * Checks both outcomes of the share chooser page under Robolectric. Each test starts the page
 * through its own start() and builds the activity from the intent that call recorded, so the page
 * sees exactly the extras start() wrote. When share targets are registered in the shadow package
 * manager, the dialog's grid lists them, and a tap sends the intent to that target and finishes
 * the page. When there are none, the page starts a system chooser for mail instead.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.GridView
import com.lemon.clean.antivirus.luckygo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareChooserTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Two share targets: the grid shows both and the intent goes to the one tapped. */
    @Test
    fun gridSendsToTappedTarget() {
        // Each package is installed and also answers the page's query, which gives two grid
        // entries in the order they were registered.
        for (pkg in listOf("org.test.mail", "org.test.chat")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            // the page's own query; its action and type are hidden "" literals
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent("", null).setType(""), ResolveInfo().apply {
                // The sent intent's component carries this activity name, so a tap on chat is
                // checked against org.test.chat.Send.
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Send"; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
                nonLocalizedLabel = pkg
            })
        }
        val page = open()
        // Collects the direct children of the R.id.a0g group and demands exactly one GridView
        // among them; a second grid would fail the test.
        val grid = page.dialog!!.findViewById<ViewGroup>(R.id.a0g).let { pager -> (0 until pager.childCount).map { pager.getChildAt(it) } }
            .filterIsInstance<GridView>().single()
        assertTrue(page.dialog!!.isShowing)
        assertEquals(2, grid.adapter.count)
        // Position 1 is the second target registered, org.test.chat.
        grid.performItemClick(null, 1, 0)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("org.test.chat.Send", sent.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** No share target: the mail chooser opens. */
    @Test
    fun noTargetOpensMailChooser() {
        // Nothing is registered here, and Robolectric gives each test a fresh package manager, so
        // the query finds no target.
        val page = open()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(page.getString(R.string.lp), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
    }

    private fun open(): ShareChooserActivity {
        ShareChooserActivity.start(app, "", "")
        val page = Robolectric.buildActivity(ShareChooserActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs what the page posted to the main looper, such as showing its dialog or starting the
        // chooser, before any check reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }
}
