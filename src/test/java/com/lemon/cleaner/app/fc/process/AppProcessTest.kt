/*
 * Follows the running-apps tool from its list through stopping one app and back again. Three apps
 * are installed, one already marked FLAG_STOPPED, and AppInfoManager reloads so the page sees
 * them. The page is found through ActivityIntentFactory and kept as a controller so its lifecycle
 * can be driven later. A row tap leads to AppProcessStopAdActivity, which sends the app-details
 * settings intent and, after a delay, starts AppProcessStopGuideActivity. Marking the app stopped
 * and cycling the list page through stop and restart then checks that the app's row is disabled.
 */
package com.lemon.cleaner.app.fc.process

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppProcessTest {
    /** Running apps are listed (a stopped one is not); a tap goes through the app-details settings to the stop guide, and coming back shows the app stopped. */
    @Test
    fun listsRunningAppsAndStopsOne() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // gamma carries FLAG_STOPPED from the start and must not be listed; alpha and beta have no
        // flags.
        for ((name, flags) in listOf("com.test.alpha" to 0, "com.test.beta" to 0, "com.test.gamma" to ApplicationInfo.FLAG_STOPPED)) {
            packages.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags; nonLocalizedLabel = name }
            })
        }
        AppInfoManager.getInstance().load() // the app's list of installed apps is kept for the process: read it again for this run
        val intent = ActivityIntentFactory(3)(app, "", "")
        @Suppress("UNCHECKED_CAST")
        val tool = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("com.test.alpha", "com.test.beta"), rows(tool.get()).map { it.first }.sorted())
        // The count text is formatted with 2, the two running apps.
        assertEquals(tool.get().getString(R.string.ai, 2), tool.get().findViewById<TextView>(R.id.countText).text.toString())

        rows(tool.get()).first { it.first == "com.test.alpha" }.second.performClick()
        val stop = shadowOf(app).nextStartedActivity
        assertEquals(AppProcessStopAdActivity::class.java.name, stop.component!!.className)
        // The list writes the package and the interstitial flag under two hidden keys, both "" here, so the flag
        // overwrites the package; the stop page is given the package under the key it reads.
        Robolectric.buildActivity(AppProcessStopAdActivity::class.java, stop.putExtra("", "com.test.alpha")).setup()
        val settings = shadowOf(app).nextStartedActivity
        // An implicit intent whose data ends with the package, which opens the app's details in
        // the system settings.
        assertTrue(settings.toString(), settings.dataString!!.endsWith("com.test.alpha") && settings.component == null)
        // The guide page is started only after this second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(AppProcessStopGuideActivity::class.java.name, guide.component!!.className)
        val guidePage = Robolectric.buildActivity(AppProcessStopGuideActivity::class.java, guide).setup().get()
        assertEquals(guidePage.getString(R.string.je), guidePage.findViewById<TextView>(R.id.progressNum).text.toString())

        // Writes into the package manager's stored info. alpha's flags were 0, so adding
        // FLAG_STOPPED is the same as setting the bit.
        packages.getInternalMutablePackageInfo("com.test.alpha").applicationInfo!!.flags += ApplicationInfo.FLAG_STOPPED
        // Leaving the page and coming back runs its restart and resume, after which the list
        // reflects the changed flag.
        tool.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A stopped app keeps its row, but the row is disabled; beta is still running and stays
        // enabled.
        assertEquals(listOf("com.test.alpha" to false, "com.test.beta" to true), rows(tool.get()).map { it.first to it.second.isEnabled }.sortedBy { it.first })
    }

    private fun rows(page: Activity): List<Pair<String, View>> {
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying out the list at 1080x1920 makes its rows exist as children. Each row is paired
        // with its R.id.tvLabel text, which is the package name given as the label.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).let { row -> row.findViewById<TextView>(R.id.tvLabel).text.toString() to row } }
    }
}
