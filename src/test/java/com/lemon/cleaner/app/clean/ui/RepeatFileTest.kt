/*
 * Drives the duplicate-file page end to end under Robolectric. It writes two sets of identical
 * files and one unique file into Download with staggered modification times, opens the page and
 * waits for its presenter to finish scanning. It then reads the tree's rows through the adapter,
 * opens both groups and checks which copies are preselected. Next it taps clean, confirms in the
 * presenter's dialog and checks on disk which files survived. The last steps let the cleaning
 * animation run so the page can move on to ResultActivity.
 */
package com.lemon.cleaner.app.clean.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.clean.result.RepeatFileCleanPresenter
import binding.AlBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.idleUntil
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RepeatFileTest {
    /** Two groups of equal files are listed, every copy but the newest selected; cleaning deletes those and opens the result page. */
    @Test
    fun cleansAllButTheNewestCopy() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(allFilesStorage(), "Download").apply { mkdirs() }
        val now = System.currentTimeMillis()
        // Writes the text and backdates the modification time by whole minutes, which fixes each
        // copy's age: a2 at 1 minute is the newest of group a and b2 at 4 minutes the newest of
        // group b. c.txt has unique content and forms no group.
        fun file(name: String, text: String, minutesAgo: Int) =
            File(dir, name).apply { writeText(text); setLastModified(now - minutesAgo * 60_000L) }
        val a = listOf(file("a1.txt", "aaaa", 3), file("a2.txt", "aaaa", 1), file("a3.txt", "aaaa", 2))
        val b = listOf(file("b1.txt", "bbbbbb", 5), file("b2.txt", "bbbbbb", 4))
        val other = file("c.txt", "cccc", 0)

        val intent = RepeatFileActivity.createIntent(app, "")
        val page = Robolectric.buildActivity(RepeatFileActivity::class.java, intent).setup().get()
        val presenter = page.resourceHolder as RepeatFileCleanPresenter
        idleUntil { presenter.scanFinished }
        val tree = (page.binding as AlBinding).contentLayout.treeView
        // Builds every row fresh from the adapter with no recycled view, so the rows can be read
        // without laying the tree out.
        fun rows() = (0 until tree.adapter.count).map { tree.adapter.getView(it, null, tree) }
        // Keeps only what follows the last '/', so a row showing a full path is compared by its
        // file name alone.
        fun name(row: View) = row.findViewById<TextView>(R.id.zi).text.toString().substringAfterLast('/')
        // Sorted because the order of the groups is not checked, only that one group starts with a
        // and one with b.
        assertEquals(listOf("a", "b"), rows().map { name(it).take(1) }.sorted())
        // open both groups: the rows of the copies show which are selected
        tree.performItemClick(null, 1, 1)
        tree.performItemClick(null, 0, 0)
        // Only rows holding an R.id.x_ view are kept, and the five-entry map below shows these to
        // be the copies and not the two group rows.
        val selected = rows().filter { it.findViewById<View>(R.id.x_) != null }
            .associate { name(it) to it.findViewById<View>(R.id.checkbox).isSelected }
        // Traced from the ages: a2 (1 minute) and b2 (4 minutes) are the newest of their groups
        // and stay unselected, while a1, a3 and b1 are selected.
        assertEquals(mapOf("a1.txt" to true, "a2.txt" to false, "a3.txt" to true, "b1.txt" to true, "b2.txt" to false), selected)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page drops taps closer than 0.5 s
        (page.binding as AlBinding).contentLayout.cleanButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the dialog's R.id.r view starts the clean, which repeatFileClear runs until
        // isClearing() turns false.
        presenter.dialog!!.requireView().findViewById<TextView>(R.id.r).performClick()
        idleUntil { !presenter.repeatFileClear!!.isClearing() }
        // The order is a1, a2, a3, b1, b2, c: only the selected copies are gone, and the newest
        // copies and the unique c.txt remain.
        assertEquals(listOf(false, true, false, false, true, true), (a + b + other).map { it.exists() })
        // The page goes on when its cleaning animation ends. Robolectric adds windows without the "app visible"
        // flag, so drawables stay hidden and Lottie waits: show the animation's drawable as the window would.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) // frames as often as on a phone, not every 1 ms
        (page.binding as AlBinding).cleaningLayout.lottieView.drawable.setVisible(true, false)
        // peek leaves the intent on the queue, so the next line can still read it with
        // nextStartedActivity.
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
