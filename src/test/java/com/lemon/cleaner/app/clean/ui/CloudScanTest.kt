/*
 * Runs the virus scan end to end under Robolectric, against three fake installed apps whose APKs
 * are small files in the cache directory. The scan helper taps the settings row and polls until
 * the scan page starts its next page; rows polls a RecyclerView until it shows an expected count.
 * Both helpers mix main-looper idling with short real sleeps, because the scan works on other
 * threads. The test then checks the virus list, the uninstall request, trusting an app and a
 * second scan.
 */
package com.lemon.cleaner.app.clean.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.clean.result.CloudScanPresenter
import binding.A7Binding
import binding.AxBinding
import binding.B1Binding
import binding.B3Binding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.fc.ui.ItemSelectActivity
import com.lemon.cleaner.app.fc.ui.VirusAppsActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.lib.utils.AppInfoManager
import melmedex.TrustStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudScanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Three installed apps, one whose APK is the EICAR test file (its digest is in the scan's known-bad list): the
     * scan from the settings row shows its progress, then the virus list with that app; uninstall asks the system,
     * trust moves it to the trusted apps, and a new scan skips it and goes to the result page.
     */
    @Test
    fun scanListsTheBadAppTrustSkipsIt() {
        // The standard EICAR test string; the escaped dollar signs keep Kotlin from reading them
        // as string templates.
        val eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"
        // Each package gets an APK file holding its text and an installed package entry pointing
        // to that file; the label is the part after the last dot, so org.test.bad shows as bad.
        for ((pkg, content) in mapOf("org.test.bad" to eicar, "org.test.notes" to "notes", "org.test.maps" to "maps")) {
            val apk = File(app.cacheDir, "$pkg.apk").apply { writeText(content) }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg.substringAfterLast('.'); sourceDir = apk.path }
            })
        }
        // Loaded after the installs, so the app list it reads includes the three new packages.
        AppInfoManager.getInstance().load()
        allFilesStorage() // the scan page asks for the storage access first
        val settings = Robolectric.buildActivity(MonApplicationSettingActivity::class.java).setup().get()

        val (scan, found) = scan(settings)
        val scanView = scan.binding as A7Binding
        // A finished scan must leave the bar at 100 and the tip on the os string.
        assertEquals(100, scanView.progress.progress)
        assertEquals(scan.getString(R.string.os), scanView.scanningTips.text.toString())
        assertEquals(VirusAppsActivity::class.java.name, found.component!!.className)
        // the list goes under a hidden "" key that the page's source and extra overwrite: put it back as the scan gave it
        found.putParcelableArrayListExtra(VirusAppsActivity.EXTRA_ITEMS, ArrayList((scan.resourceHolder as CloudScanPresenter).results))
        val virus = Robolectric.buildActivity(VirusAppsActivity::class.java, found).setup().get()
        // Waits until the list shows two rows, then takes the second.
        val row = rows((virus.binding as B3Binding).recyclerView, 2)[1]
        assertEquals("bad", row.findViewById<TextView>(R.id.yn).text.toString())
        assertEquals("EICAR-Test-File", row.findViewById<TextView>(R.id.s4).text.toString())

        row.findViewById<TextView>(R.id.s3).performClick()
        val uninstall = shadowOf(virus).nextStartedActivityForResult
        // Uninstalling is asked of the system through an intent whose data carries the package
        // name.
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.action)
        assertEquals("org.test.bad", uninstall.intent.data!!.schemeSpecificPart)
        shadowOf(virus).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null) // the user keeps it

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the page drops taps closer than 0.5 s
        row.findViewById<android.view.View>(R.id.s2).performClick()
        idle()
        // single() requires exactly one dialog fragment on the page.
        val ask = virus.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        // the button with the text the page gives to trusting
        listOf(R.id.r, R.id.q).map { ask.findViewById<TextView>(it) }.single { it.text == virus.getString(R.string.px) }.performClick()
        idle()
        // The trust store must now hold exactly the trusted package, and trusting the only listed
        // app also sent the page on to the result page.
        assertEquals(listOf("org.test.bad"), TrustStore.load())
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The menu item opens the trusted-app picker for a result; that intent is replayed into a
        // new ItemSelectActivity.
        shadowOf(virus).clickMenuItem(R.id.bc)
        val trusted = Robolectric.buildActivity(ItemSelectActivity::class.java, shadowOf(virus).nextStartedActivityForResult.intent).setup().get()
        // All three installed apps must show as rows, and only the trusted one is checked.
        val checked = rows((trusted.binding as B1Binding).recyclerView, 3).filter { it.findViewById<CheckBox>(R.id.checkBox).isChecked }
        assertEquals(listOf("bad"), checked.map { it.findViewById<TextView>(R.id.title).text.toString() })

        // A second scan must go straight to the result page, which shows that the trusted app is
        // skipped.
        assertEquals(ResultActivity::class.java.name, scan(settings).second.component!!.className)
    }

    /** Opens the scan from the settings row; returns the page and the page it starts when the scan is done. */
    private fun scan(settings: MonApplicationSettingActivity): Pair<CloudScanActivity, Intent> {
        (settings.binding as AxBinding).fourthRow.performClick()
        // The scan page is built from the start that the row tap recorded.
        val page = Robolectric.buildActivity(CloudScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Up to 100 rounds of idling plus a 50 ms real sleep give the scan about five seconds of
        // wall time; the first recorded start ends the wait.
        repeat(100) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return page to it }
            Thread.sleep(50)
        }
        // Reached only when the scan started no page within the rounds.
        throw AssertionError("the scan opened no page")
    }

    private fun rows(list: RecyclerView, count: Int): List<android.view.View> {
        repeat(100) {
            idle()
            // Returns as soon as the child count equals the expected count; the children are the
            // rows the RecyclerView has laid out.
            if (list.childCount == count) return (0 until count).map { list.getChildAt(it) }
            Thread.sleep(50)
        }
        // The message reports the count seen last.
        throw AssertionError("${list.childCount} rows, $count expected")
    }

    /**
     * Runs only the tasks already due on the main looper, without moving the clock; the callers'
     * polling supplies the waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
