/*
 * Checks photo compression end to end on noise JPEGs in DCIM/Camera. openScanned opens the page
 * and waits for its scan, and the options page turns off deleting originals. The SDK's static
 * instance is then cleared through reflection, so the second scan must find that choice in
 * storage. Next the preview writes a compressed copy to the cache. The compress run is probed with
 * a real touch through the window, so a covering view can swallow it. Finally the test checks that
 * exactly one result page starts, that the originals are unchanged, and that smaller copies sit
 * beside them.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import binding.AeBinding
import binding.AfBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.idleUntil
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCompressTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A large photo: noise encoded at full quality, which re-encoding makes much smaller. */
    private fun photo(file: File, seed: Int) = file.apply {
        // A fixed seed gives the same bytes every run, so the file sizes compared below are
        // stable.
        val random = Random(seed)
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        // OR-ing in 0xFF shl 24 makes each random pixel fully opaque. Random colour noise barely
        // compresses, so a quality-100 file is large.
        bitmap.setPixels(IntArray(640 * 480) { random.nextInt() or (0xFF shl 24) }, 0, 640, 0, 0, 640, 480)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** A finger down and up on the page at the middle of the view's place. */
    private fun tap(page: PhotoCompressActivity, view: View) {
        // getLocationInWindow gives window coordinates, which the decor view dispatches to
        // whatever view lies on top at that point. performClick, by contrast, would bypass any
        // overlay.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event lands at the same point 50 ms after the down event, which reads as a single
        // tap.
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun openScanned(): PhotoCompressActivity {
        val page = Robolectric.buildActivity(PhotoCompressActivity::class.java, PhotoCompressActivity.createIntent(app, "")).setup().get()
        // the first frames build the page's menu, as on a phone long before a scan is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { page.isScanDone }
        return page
    }

    /** Lists the large photos, "keep original" set on the options page and kept after a new start, preview, compress (a second tap while compressing starts nothing): smaller copies, originals kept, result page. */
    @Test
    fun compressesLargePhotos() {
        val dir = File(allFilesStorage(), "DCIM/Camera").apply { mkdirs() }
        val photos = listOf(photo(File(dir, "a.jpg"), 1), photo(File(dir, "b.jpg"), 2))
        // The original bytes are kept so the photos can be compared after compression.
        val originals = photos.map { it.readBytes() }

        var page = openScanned()
        // the options page: "delete original" is on until the user turns it off
        shadowOf(page).clickMenuItem(R.id.b9)
        // Robolectric does not launch started activities, so the options page is built from the
        // recorded intent.
        val options = Robolectric.buildActivity(PhotoCompressRecordActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val deleteOriginal = options.findViewById<CheckBox>(R.id.deleteOriginCheckBox)
        assertTrue(deleteOriginal.isChecked)
        deleteOriginal.performClick()
        assertFalse(deleteOriginal.isChecked)

        // the app starts again: a new process has a new clean SDK, which keeps the choice
        MobileSmart::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        page = openScanned()
        val binding = page.binding as AeBinding
        assertEquals("Camera", page.adapter!!.getGroup(0)!!.mName)
        assertEquals(photos.map { it.path }, page.adapter!!.getChildItems(0).map { it.mPath })
        // Both photos are listed and selected, which enables the compress button.
        assertEquals("2", binding.tvCount.text.toString())
        assertTrue(binding.btnCompress.isEnabled)
        assertTrue(page.compressor!!.selectedList.mFreedSpaceSizes > 0)
        // the space to free, in the button's text
        assertEquals("or " + FormatUtils.formatTrashSize(page.compressor!!.selectedList.mFreedSpaceSizes), binding.btnCompress.text.toString())

        // the preview: the first selected photo, before and after
        binding.tvTips.performClick()
        val preview = Robolectric.buildActivity(PhotoCompressPreviewActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals(photos[0].path, preview.imageInfo!!.mPath)
        // The preview writes its compressed version to this cache file, which must end up smaller
        // than the original.
        val after = File(app.cacheDir, "compress_preview.jpg")
        idleUntil { after.exists() && (preview.binding as AfBinding).q.drawable != null }
        assertTrue(after.length() < photos[0].length())

        binding.btnCompress.performClick()
        // while compressing, the page is covered: a second tap on the button's place starts no second run
        shadowOf(Looper.getMainLooper()).idle()
        tap(page, binding.btnCompress)
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        idleUntil { page.isFinishing }
        // After the one ResultActivity start has been consumed, no further start is queued, so the
        // second tap began no second run.
        assertEquals(null, shadowOf(page).nextStartedActivity)
        // The originals remain because delete was turned off. Each copy is named with a
        // _compressed suffix.
        assertEquals(listOf("a.jpg", "a_compressed.jpg", "b.jpg", "b_compressed.jpg"), dir.list()!!.sorted())
        photos.forEachIndexed { i, photo ->
            assertTrue(photo.readBytes().contentEquals(originals[i]))
            val copy = File(dir, photo.nameWithoutExtension + "_compressed.jpg")
            assertTrue(copy.length() in 1 until photo.length())
        }
    }
}
