/*
 * Installs three apps and checks the uninstall page end to end. The page lists them by label,
 * first Z to A and then A to Z after the name tab is clicked. Sorting by size first shows the
 * usage-access dialog. Two selected apps are uninstalled one at a time: for each, the test takes
 * the started intent, deletes the package from the shadow package manager and returns RESULT_OK.
 * waitForRows polls the list until it holds the expected rows.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.flavor.ActivityIntentFactory
import com.lemon.cleaner.lib.utils.AppInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class UninstallAppTest {
    /** Three user apps listed by name with their size text, sorted by name, two uninstalled one after another. */
    @Test
    fun listsSortsAndUninstallsSelectedApps() {
        val app = RuntimeEnvironment.getApplication()
        val names = mapOf("org.test.alpha" to "Alpha", "org.test.bravo" to "Bravo", "org.test.charlie" to "Charlie")
        for ((pkg, name) in names) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = name }
        })
        // Loads AppInfoManager only after the installs so the page sees the three packages.
        AppInfoManager.getInstance().load()
        val intent = ActivityIntentFactory(4)(app, "", "")
        val page = Robolectric.buildActivity(UninstallAppActivity::class.java, intent).setup().get()
        val b = page.requireBinding()

        // by name, the default order first (name tab checked: Z to A), then the name tab flips it
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), waitForRows(page, 3))
        val unavailable = page.getString(R.string.uninstall_value_unavailable) // sizes need usage access
        // Without usage access, the size column shows the unavailable text rather than a size.
        assertTrue(b.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tvSize).text == unavailable)
        b.sortName.container.performClick()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), waitForRows(page, 3, "Alpha"))
        // by size: usage access is asked for first
        b.sortSize.container.performClick()
        idle()
        val usage = dialog(page)
        // The y view of the dialog is its title, here the usage-access title.
        assertEquals(page.getString(R.string.apps_usage_title), usage.requireDialog().findViewById<TextView>(R.id.y).text.toString())
        usage.requireDialog().findViewById<View>(R.id.q).performClick()
        idle()

        // select Alpha and Charlie, confirm: one uninstall intent each, and each removed app leaves the list
        for (row in listOf(0, 2)) b.recyclerView.getChildAt(row).findViewById<View>(R.id.cbSelected).performClick()
        idle()
        b.uninstallButton.performClick()
        idle()
        // Clicking r confirms the dialog, which starts the first uninstall.
        dialog(page).requireDialog().findViewById<View>(R.id.r).performClick()
        // Each uninstall starts only after the previous result arrives. The loop therefore deletes
        // the package before reporting RESULT_OK, and expects one fewer row each time.
        for ((pkg, left) in listOf("org.test.alpha" to 2, "org.test.charlie" to 1)) {
            idle()
            val uninstall = shadowOf(page).nextStartedActivityForResult.intent
            // The intent's data carries the package name as its scheme-specific part.
            assertEquals(pkg, uninstall.data!!.schemeSpecificPart)
            shadowOf(app.packageManager).deletePackage(pkg)
            shadowOf(page).receiveResult(uninstall, Activity.RESULT_OK, null)
            assertTrue(names.getValue(pkg) !in waitForRows(page, left))
        }
        assertEquals(listOf("Bravo"), waitForRows(page, 1))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Picks the last DialogFragment that is currently showing, so an older dismissed one is
     * skipped.
     */
    private fun dialog(page: UninstallAppActivity): DialogFragment =
        page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }

    /** The app names the list shows once it holds [count] rows (and [first] leads, if given). */
    private fun waitForRows(page: UninstallAppActivity, count: Int, first: String? = null): List<String> {
        var names = emptyList<String>()
        repeat(100) {
            idle()
            val list = page.requireBinding().recyclerView
            names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvAppName).text.toString() }
            // When first is given, the order must have flipped too, not just the count.
            if (names.size == count && (first == null || names[0] == first)) return names
            Thread.sleep(50)
        }
        return names
    }
}
