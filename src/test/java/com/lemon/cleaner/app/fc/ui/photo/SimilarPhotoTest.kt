/*
 * Builds photos from greyscale pixel functions and checks the similar-photo flow. A burst of three
 * near-identical camera shots, 500 ms apart, should form the only category. A gradient, a dark
 * frame, a checkerboard screenshot and plain noise should match nothing. The hub's single row
 * opens the list, whose group is built directly through the adapter. Tapping a photo opens the
 * preview, and the delete button with its dialog removes the two selected burst photos while every
 * other file stays.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.idleUntil
import org.junit.Assert.assertEquals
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
@GraphicsMode(GraphicsMode.Mode.NATIVE) // BitmapFactory decodes the photos' real pixels
class SimilarPhotoTest {
    /** The hub sorts photos made for the run; its category opens the list, whose selected photos are deleted. */
    @Test
    fun hubListsSimilarPhotosAndDeletesTheSelected() {
        val app = RuntimeEnvironment.getApplication()
        val root = allFilesStorage()
        val camera = File(root, "DCIM/Camera").apply { mkdirs() }
        val rnd = Random(7)
        // Clamps to 0..255 first, so the burst noise and the gradient never overflow a channel.
        fun grey(v: Int) = v.coerceIn(0, 255).let { Color.rgb(it, it, it) }
        fun photo(file: File, pixel: (Int, Int) -> Int) = file.apply {
            parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)
            for (y in 0 until 160) for (x in 0 until 160) bitmap.setPixel(x, y, pixel(x, y))
            // Photos named .png are encoded losslessly, and the quality argument is ignored for
            // them.
            val png = name.endsWith(".png")
            outputStream().use { bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, it) }
        }
        // 256 cells form a 16 by 16 grid of 10-pixel blocks covering the 160-pixel image. For
        // example, x=35, y=12 reads cell 1*16+3 = 19.
        val scene = IntArray(256) { rnd.nextInt(256) }
        // Starting one minute in the past keeps all three timestamps, spaced 500 ms apart, before
        // the current time.
        val start = System.currentTimeMillis() - 60_000
        val burst = (0..2).map { i ->
            photo(File(camera, "IMG_$i.jpg")) { x, y -> grey(scene[y / 10 * 16 + x / 10] + rnd.nextInt(-4, 5)) }
                .apply { setLastModified(start + i * 500L) }
        }
        // These four are each shaped unlike the burst and must all still exist after the delete.
        val others = listOf(
            photo(File(camera, "blurred.jpg")) { x, _ -> grey(60 + x) },
            photo(File(camera, "dark.jpg")) { _, _ -> grey(rnd.nextInt(60)) },
            photo(File(root, "Pictures/Screenshots/Screenshot_1.png")) { x, y -> grey(if ((x / 20 + y / 20) % 2 == 0) 230 else 40) },
            photo(File(camera, "ordinary.jpg")) { _, _ -> grey(rnd.nextInt(256)) })

        val hub = Robolectric.buildActivity(PhotoResultActivity::class.java, PhotoResultActivity.intent(app, "")).setup().get()
        idleUntil { hub.binding!!.recyclerView.childCount > 0 }
        val row = hub.binding!!.recyclerView.getChildAt(0)
        assertEquals("o_", row.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(1, hub.binding!!.recyclerView.childCount)
        // The count of 3 is the burst alone.
        assertEquals("3", hub.binding!!.countText.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page drops taps closer than 0.5 s
        row.findViewById<View>(R.id.moreView).performClick()
        val list = Robolectric.buildActivity(PhotoListActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val adapter = list.adapter!!
        assertEquals(1, adapter.groupCount)
        // Calling getChildView with the list as parent builds the group's photo row immediately,
        // with no layout pass needed.
        val photos = adapter.getChildView(0, 0, true, null, list.binding!!.photoList) as android.view.ViewGroup
        val checked = (0 until photos.childCount).map { photos.getChildAt(it).findViewById<CheckBox>(R.id.checkBox).isChecked }
        // Only the first photo is left unchecked, so the delete removes two of the three.
        assertEquals(listOf(false, true, true), checked) // the best photo first, kept unselected
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the image rather than the checkbox opens the preview page, which lives in
        // another package.
        photos.getChildAt(1).findViewById<View>(R.id.photoImage).performClick()
        assertEquals(com.lemon.cleaner.app.filecleaner.ui.photo.PhotoPreviewActivity::class.java.name,
            shadowOf(list).nextStartedActivity.component!!.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.binding!!.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.sizeDialog!!.requireView().findViewById<TextView>(R.id.r).performClick()
        // The count drops only once the deletion has finished, so this wait covers the whole
        // delete.
        idleUntil { list.category!!.count < 3 } // the category drops the deleted photos when all are done
        assertEquals(1, burst.count { it.exists() })
        assertTrue(others.all { it.exists() })
    }
}
