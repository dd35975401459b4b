/*
 * Runs three junk-clean paths under Robolectric on files written below allFilesStorage(). The
 * first drives LETrashCleanMONCLEANER from its start() intent through scan, clean and result page,
 * then scans again to see an empty result. The second calls MediaClearHelper directly, and the
 * third opens TrashCleanActivity on the leftovers of an app that is not installed. Each cleaned
 * file must be gone from its place and present in the bin, under .recycle/photos followed by its
 * full absolute path. Scans and cleans run off the test thread, so every step waits through
 * idleUntil before checking.
 */
package com.lemon.cleaner.app.fc.ui

import android.content.pm.PackageInfo
import android.os.Looper
import app.base.BaseBindingActivity
import app.clean.result.TrashCleanFragment
import app.clean.result.TrashClearPresenter
import binding.BwBinding
import com.airbnb.lottie.LottieDrawable
import binding.AhBinding
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.fc.helper.MediaClearHelper
import com.lemon.cleaner.app.idleUntil
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import viewmodel.TrashCleanViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creates the parent folders and writes size zero bytes, so a file's length identifies it in
     * the size checks.
     */
    private fun file(root: File, path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Junk clean from its home card: rows by category with their sizes; clean moves the files to the bin; the result page follows. */
    @Test
    fun junkCleanFromHomeCard() {
        val root = allFilesStorage()
        // Installed so that the cache under Android/data/com.example.game belongs to a present
        // app; com.gone.app in the last test is not installed and so counts as leftovers.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        val log = file(root, "Download/crash.log", 2048)
        val tmp = file(root, "Download/a.tmp", 4096)
        val apk = file(root, "Download/old.apk", 8192)
        val cache = file(root, "Android/data/com.example.game/cache/img.bin", 1000)
        // The size of this empty folder's category is read from File.length() below rather than
        // written out, since a folder's length depends on the file system.
        val empty = File(root, "Empty").apply { mkdirs() }

        LETrashCleanMONCLEANER.start(app, "", "")
        // start() puts the source and the auto-run flag under one hidden key: the source goes under the page's key alone
        val intent = shadowOf(app).nextStartedActivity.putExtra(BaseBindingActivity.EXTRA_SOURCE, "home")
        val page = Robolectric.buildActivity(LETrashCleanMONCLEANER::class.java, intent).setup().get()
        val binding = page.binding as AhBinding
        idleUntil { (page.resourceHolder as TrashCleanFragment).isFinished }
        // Each type code is tied to one file by its size: 2048 is crash.log, 4096 is a.tmp, 1000
        // is the app cache and 8192 is old.apk, while 36 carries the empty folder.
        assertEquals(mapOf(36 to empty.length(), 32 to 2048L, 323 to 4096L, 33 to 1000L, 34 to 8192L),
            page.adapter!!.items.associate { it.type to it.size })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page takes a click half a second after the last
        binding.cleanButton.performClick()
        // Waits for the result page without taking its intent off the queue.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        for (f in listOf(log, tmp, apk, cache)) {
            assertFalse(f.path, f.exists())
            // The absolute path begins with '/', so the bin copy of crash.log sits at root, then
            // .recycle/photos, then crash.log's whole absolute path.
            assertTrue(f.path, File(root, ".recycle/photos" + f.absolutePath).exists())
        }
        // The empty folder is deleted, and no bin copy of it is checked.
        assertFalse(empty.exists())

        // a second scan finds none: the page goes straight to the result page
        val again = Robolectric.buildActivity(LETrashCleanMONCLEANER::class.java, intent).setup().get()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0L, (again.model as TrashCleanViewModel).totalSize.value)
    }

    /** The scan page's helper of one category (app caches) scans and lists that category alone, from its own scan. */
    @Test
    fun appCacheHelperScansItsCategoryAlone() {
        val root = allFilesStorage()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        file(root, "Download/crash.log", 2048)
        file(root, "Android/data/com.example.game/cache/img.bin", 1000)
        val helper = MediaClearHelper(app, "")
        helper.scan()
        // Waits for the worker's results to reach categoryList.
        idleUntil { helper.categoryList.isNotEmpty() }
        // Only type 33 is listed, with the cache's 1000 bytes; crash.log exists but lies outside
        // this helper's category.
        assertEquals(listOf(33 to 1000L), helper.categoryList.map { it.type to it.size })
    }

    /** App leftovers: an uninstalled app's folders listed as one group that expands to its files; the confirmed clean moves them to the bin. */
    @Test
    fun appLeftoversFromTheirEntry() {
        val root = allFilesStorage()
        val data = file(root, "Android/data/com.gone.app/files/save.dat", 3000)
        val media = file(root, "Android/media/com.gone.app/song.mp3", 5000)

        val page = Robolectric.buildActivity(TrashCleanActivity::class.java, TrashCleanActivity.createIntent(app, "")).setup().get()
        val presenter = page.resourceHolder as TrashClearPresenter
        idleUntil { presenter.category != null }
        val group = page.adapter!!.items.single()
        // 8000 is the sum of save.dat (3000) and song.mp3 (5000), taken from the app's data and
        // media folders together.
        assertEquals("com.gone.app" to 8000L, group.info.packageName to group.info.size)
        val result = page.binding!!.resultLayout
        // 8000 / 1024 = 7.8125, which is shown with two decimals as 7.81 followed by the unit KB.
        assertEquals("7.81KB", "${result.sizeText.text}${result.unitText.text}")

        // Tapping the group row expands it, and the idle lets the adapter take the new item list.
        result.resultList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(group) + group.children, page.adapter!!.items)

        // One second passes so that the button's tap is not dropped as too close to the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        result.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (presenter.confirmDialog!!.binding as BwBinding).r.performClick()
        // Confirming in the dialog starts the clean; it has finished once the category's item list
        // is empty.
        idleUntil { presenter.category!!.trashInfoList.isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // the clean's end sets the looping scan animation to a last round, whose end opens the result page; Robolectric
        // counts the page's window as not shown and never plays it: the round is ended here
        (page.binding!!.scanLayout.scanAnimation.drawable as LottieDrawable).endAnimation()
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        for (f in listOf(data, media)) {
            assertFalse(f.path, f.exists())
            assertTrue(f.path, File(root, ".recycle/photos" + f.absolutePath).exists())
        }
    }
}
