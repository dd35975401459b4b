/*
 * Checks the app-files clean page against a real folder tree. It installs the target package,
 * writes four files of known sizes under the package's media folder in shared storage, opens the
 * page and reads the tree's rows. It then selects one file and one kind, confirms the clean, and
 * checks which files remain and which page opens next. waitForRows polls the tree, using both
 * simulated and real time, until it shows the expected count; row finds a shown row by its title.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.fc.helper.whatsapp.WhatsAppCleaner
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ProfessionalCleanTest {
    /** The app's files listed by kind with their sizes; a selected file and a selected kind are cleaned, the rest stays. */
    @Test
    fun listsAppFilesByKindAndCleansTheSelected() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = WhatsAppCleaner.TARGET_PACKAGE // the app the screen cleans, as the code names it
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        // The files go under Android/media/<package> in the storage that allFilesStorage prepared,
        // so the page needs the access it grants.
        val media = File(allFilesStorage(), "Android/media/$pkg")
        // Sizes are in bytes: selecting a.jpg (1000) and the Video kind with c.mp4 (3000) should
        // put 4000 on the button, and leave b.jpg and d.opus in place.
        val sizes = mapOf("Images/a.jpg" to 1000, "Images/b.jpg" to 2000, "Video/c.mp4" to 3000, "Voice/d.opus" to 500)
        // Each file is filled with that many zero bytes; its parent folder is made first.
        val files = sizes.mapValues { (name, size) -> File(media, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) } }

        val page = Robolectric.buildActivity(CleanActivity::class.java, CleanActivity.createIntent(app, "", "", false)).setup().get()
        // Seven rows are expected: three kinds and four files.
        val rows = waitForRows(page, 7)
        // each kind under its folder's name, each file under its kind with its size
        assertEquals(listOf("Images", "a.jpg", "b.jpg", "Video", "c.mp4", "Voice", "d.opus"), rows.map { it.first })
        // Each file's subtitle must equal the SDK's own formatting of its size, so the check does
        // not depend on the exact wording.
        for ((name, size) in sizes) assertEquals(FormatUtils.formatTrashSize(size.toLong()), rows.first { it.first == name.substringAfter('/') }.second)

        // select a.jpg and the whole Video kind, then clean
        row(page, "a.jpg").findViewById<View>(R.id.checkbox).performClick()
        row(page, "Video").findViewById<View>(R.id.checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the tree shows each check box's new state
        // Selecting Video also selects c.mp4 under it, while b.jpg stays unselected; the check
        // boxes report their state through isSelected.
        assertEquals(listOf(true, false, true, true), listOf("a.jpg", "b.jpg", "Video", "c.mp4").map { row(page, it).findViewById<View>(R.id.checkbox).isSelected })
        val button = page.binding!!.content.cleanButton
        // The button text is the k7 string followed by the selected total in parentheses.
        assertEquals(page.getString(R.string.k7) + "(" + FormatUtils.formatTrashSize(4000) + ")", button.text.toString())
        button.performClick()
        idle()
        // Picks the most recently added dialog fragment whose dialog is showing; its q view
        // confirms the clean.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        dialog.requireDialog().findViewById<View>(R.id.q).performClick()
        var next = shadowOf(app).nextStartedActivity
        // Polls up to 100 times, idling and sleeping 50 ms on each pass, which gives the start
        // about five seconds of real time.
        repeat(100) { if (next == null) { idle(); Thread.sleep(50); next = shadowOf(app).nextStartedActivity } }

        // Only the unselected files must survive; sorting keeps the comparison independent of the
        // map's order.
        assertEquals(listOf("Images/b.jpg", "Voice/d.opus"), files.filterValues { it.exists() }.keys.sorted())
        assertEquals(ResultActivity::class.java.name, next!!.component!!.className)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun row(page: CleanActivity, title: String): View {
        val list = page.binding!!.content.treeView
        // Searches only the rows currently attached to the tree view; first throws if no shown row
        // has that title.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.zi).text == title }
    }

    /** The rows of the tree (title, subtitle) once it shows [count] of them. */
    private fun waitForRows(page: CleanActivity, count: Int): List<Pair<String, String>> {
        var rows = emptyList<Pair<String, String>>()
        repeat(100) {
            // Each try advances 100 ms of simulated time, then adds 20 ms of real sleep below, so
            // that work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val list = page.binding!!.content.treeView
            rows = (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.zi).text.toString() to it.findViewById<TextView>(R.id.y7).text.toString() }
            // Returns on an exact count; after 100 tries it returns what it saw last, so the
            // caller's assertion shows the difference.
            if (rows.size == count) return rows
            Thread.sleep(20)
        }
        return rows
    }
}
