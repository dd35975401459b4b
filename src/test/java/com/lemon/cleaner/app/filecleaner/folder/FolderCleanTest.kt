/*
 * Checks the empty-folder tool against a storage tree with one empty folder, one folder holding a
 * single empty subfolder, and one empty folder beside a file. Holding the Sdk class lock pins the
 * page in Scanning while a back press shows the stay-or-leave dialog, and choosing stay keeps the
 * page. After the lock is released, the list is polled until rows appear. A second back press then
 * asks again, and choosing leave starts MainActivity and finishes the page.
 */
package com.lemon.cleaner.app.filecleaner.folder

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.fc.flavor.ActivityIntentFactory
import com.lemon.cleaner.app.main.MainActivity
import com.qihoo.cleandroid.sdk.impl.Sdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class FolderCleanTest {
    /** The tool scans, then lists the empty folders on storage; back asks first: stay keeps the page, leave goes home. */
    @Test
    fun scansListsEmptyFoldersAndAsksOnBack() {
        val app = RuntimeEnvironment.getApplication()
        val root = allFilesStorage()
        // Old/Sub leaves Old empty of files, so Old is listed itself. Keep/Inner is listed alone
        // because Keep holds a.txt.
        for (dir in listOf("Empty1", "Old/Sub", "Keep/Inner")) File(root, dir).mkdirs()
        File(root, "Keep/a.txt").writeText("kept")

        val controller = Robolectric.buildActivity(FolderCleanActivity::class.java, ActivityIntentFactory(5)(app, "", ""))
        val page = controller.get()
        synchronized(Sdk::class.java) { // the scan waits for the storage index, held here while the page opens
            // setup runs while the lock is held, so the scan cannot finish and the state stays
            // Scanning.
            controller.setup()
            assertEquals(FolderUiState.Scanning, page.viewModel.uiState.value)
            back(page)
            val asked = dialog(page)
            assertEquals(page.getString(R.string.ll), asked.requireDialog().findViewById<TextView>(R.id.v).text.toString())
            asked.requireDialog().findViewById<View>(R.id.r).performClick() // stay
            idle()
            // Stay must dismiss the dialog without finishing the page.
            assertFalse(asked.isAdded || page.isFinishing)
        }

        val list = page.binding!!.content.recyclerView
        var paths = emptyList<String>()
        // Each try advances the looper 100 ms and then sleeps 20 ms of real time so the background
        // scan can post its result. The whole loop is capped at 100 tries.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            paths = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPath).text.toString() }
            if (paths.isNotEmpty()) break
            Thread.sleep(20)
        }
        // The expected paths are absolute and appear in this order.
        assertEquals(listOf("Empty1", "Keep/Inner", "Old").map { File(root, it).absolutePath }, paths)

        back(page)
        val leave = dialog(page)
        assertEquals(page.getString(R.string.lk), leave.requireDialog().findViewById<TextView>(R.id.v).text.toString())
        // Clicking q chooses leave, which opens the main page and finishes this one.
        leave.requireDialog().findViewById<View>(R.id.q).performClick() // leave
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A back press, a second after the last one (the page takes one each 500 ms). */
    private fun back(page: FolderCleanActivity) {
        // Moving the clock one second ahead gets this press past the page's 500 ms limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.onBackPressed()
        idle()
    }

    /**
     * Returns the last DialogFragment whose dialog is showing.
     */
    private fun dialog(page: FolderCleanActivity): DialogFragment =
        page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
}
