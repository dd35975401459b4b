/*
 * Sets up three fake apps and the platform's definitions of the permissions they request, then
 * checks the permission manager list, one app's detail page and the settings intent sent by its
 * button. Permissions are defined before the packages are installed, and AppInfoManager reloads
 * after both so the page reads this run's apps. The list page is found through
 * ActivityIntentFactory and cast to PermissionManagerActivity, while the detail page is built by
 * hand from the intent the list started. Texts are collected from laid-out RecyclerViews, skipping
 * hidden views and empty texts, and compared in order.
 */
package com.lemon.cleaner.app.fc.permission.manager

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.flavor.ActivityIntentFactory
import com.lemon.cleaner.lib.utils.AppInfoManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    /** Apps are listed by their number of dangerous permissions; an app's page shows them by group, and its button opens the app's settings. */
    @Test
    fun listsAppsAndShowsOnesPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // the platform's definitions of the permissions asked for
        for ((name, level) in listOf(CAMERA to 1, READ_CONTACTS to 1, ACCESS_FINE_LOCATION to 1, INTERNET to 0)) {
            packages.addPermissionInfo(PermissionInfo().apply { this.name = name; protectionLevel = level })
        }
        // Dangerous counts: com.test.camera has 2 (CAMERA and READ_CONTACTS, since INTERNET is
        // normal), com.test.map has 1, and com.test.plain has 0 because it requests nothing.
        val asks = mapOf("com.test.camera" to arrayOf(CAMERA, READ_CONTACTS, INTERNET), "com.test.map" to arrayOf(ACCESS_FINE_LOCATION), "com.test.plain" to null)
        for ((name, permissions) in asks) {
            packages.installPackage(PackageInfo().apply {
                packageName = name
                requestedPermissions = permissions
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name }
            })
        }
        AppInfoManager.getInstance().load() // the app's list of installed apps is kept for the process: read it again for this run
        val intent = ActivityIntentFactory(1)(app, "", "")
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as PermissionManagerActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Rows come in rising count (plain 0, map 1, camera 2), each label followed by its count
        // text. Counts 0 and 1 use R.string.it and 2 uses R.string.`is`, so both strings are
        // checked.
        assertEquals(listOf("com.test.plain", page.getString(R.string.it, 0), "com.test.map", page.getString(R.string.it, 1), "com.test.camera", page.getString(R.string.`is`, 2)), texts(page.findViewById(R.id.recyclerView)))
        assertEquals(listOf(0, 1, 2), page.adapter.items.map { it.count })

        // Child 2 is the third row, com.test.camera; the rows exist as children because texts()
        // above laid the list out.
        page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(2).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(PermissionDetailActivity::class.java.name, open.component!!.className)
        // The list writes the package and the tap count under two hidden keys, both "" here, so the count
        // overwrites the package; the detail page is given the package under the key it reads.
        val detail = Robolectric.buildActivity(PermissionDetailActivity::class.java, open.putExtra("", "com.test.camera")).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("com.test.camera", page.getString(R.string.`is`, 2)), listOf(detail.findViewById<TextView>(R.id.tvTitle).text.toString(), detail.findViewById<TextView>(R.id.tvCount).text.toString()))
        val dangerous = page.getString(R.string.ir)
        val normal = page.getString(R.string.iq)
        // The detail list groups by protection level: the dangerous header, its count 2 and its
        // two permissions, then the normal header, 1 and INTERNET.
        assertEquals(listOf(dangerous, "2", CAMERA, READ_CONTACTS, normal, "1", INTERNET), texts(detail.findViewById(R.id.rvList)))

        detail.findViewById<View>(R.id.btnAction).performClick()
        val settings = shadowOf(app).nextStartedActivity
        // The settings intent is implicit, with no component, and names the app only in its data,
        // whose part after the scheme is the package.
        assertEquals(listOf(null, "com.test.camera"), listOf(settings.component, settings.data!!.schemeSpecificPart))
    }

    private fun texts(view: View): List<String> {
        // Measuring with spec 0 (unspecified) and laying out at 1080x1920 makes the RecyclerView
        // bind and attach its rows, which it does not do before a layout pass.
        if (view is RecyclerView) { view.measure(0, 0); view.layout(0, 0, 1080, 1920) }
        return when {
            // A hidden view is skipped along with its children, so texts in gone parts of a row
            // never enter the list.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() } // a permission's granted box has no text
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
