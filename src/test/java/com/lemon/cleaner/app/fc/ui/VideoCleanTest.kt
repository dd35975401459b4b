/*
 * Drives the video clean page from start to finish under Robolectric. It writes three zero-filled
 * video files whose durations are registered with the shadowed metadata retriever, and installs a
 * fake app so that one folder is grouped under that app's label. The nested helpers rows, text and
 * tap read the fully laid-out list and space out clicks. The presenter taken from the page
 * supplies the category totals and the selected size. The steps must run in this order: expand
 * both categories, select, confirm the dialog, wait for the closing animation, end the Lottie
 * round, then check the started page and the updated totals.
 */
package com.lemon.cleaner.app.fc.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.clean.result.VideoCleanPresenter
import binding.AnBinding
import binding.BwBinding
import com.airbnb.lottie.LottieDrawable
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.allFilesStorage
import com.lemon.cleaner.app.idleUntil
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoCleanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creates the parent folders, writes size zero bytes and registers millis as the duration for
     * the file's absolute path. The page can then read a duration without decoding anything, and
     * the returned File is checked for existence after the clean.
     */
    private fun video(root: File, path: String, size: Int, millis: Long) = File(root, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
        ShadowMediaMetadataRetriever.addMetadata(absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
    }

    /** Videos listed by the app or folder they belong to with sizes and durations; the selected ones cleaned; the result page follows. */
    @Test
    fun cleansTheSelectedVideos() {
        val root = allFilesStorage()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat"; nonLocalizedLabel = "Chat" }
        })
        // Placed under the installed app's media folder, so it is grouped as "Chat". 1,530,000 ms
        // is 25 min 30 s, which the row is expected to show as "2530".
        val clip = video(root, "Android/media/com.example.chat/Video/clip.mp4", 2048, 1_530_000)
        // 754,000 ms is 12 min 34 s, shown as "1234". 42,000 ms is 42 s, with no minute part.
        val trip = video(root, "Movies/trip.mp4", 3072, 754_000)
        val party = video(root, "Movies/party.mp4", 5120, 42_000)

        val page = Robolectric.buildActivity(VideoCleanActivity::class.java, VideoCleanActivity.newIntent(app, "")).setup().get()
        val presenter = page.resourceHolder as VideoCleanPresenter
        idleUntil { page.adapter!!.itemCount > 0 }
        val result = (page.binding as AnBinding).u
        // The total is 2048 + 3072 + 5120 = 10240 bytes, or 10.0KB. The number and the unit sit in
        // two separate views, u and v.
        assertEquals("10.0KB", "${result.u.text}${result.v.text}")
        val list = result.t
        fun rows(): List<View> { // every row laid out, as on a tall screen
            shadowOf(Looper.getMainLooper()).idle()
            // An exact 1000 by 10000 size lays out every row, because
            // findViewHolderForAdapterPosition returns null for a row that was never laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 10000)
            return (0 until page.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Chat", "Movies"), rows().map { text(it, R.id.t) })
        // The Movies total is 3072 + 5120 = 8192, since both of its files are direct children of
        // Movies.
        assertEquals(listOf("Chat" to 2048L, "Movies" to 8192L), presenter.categories.map { it.name to it.totalSize })

        // each category opens to its videos: title, size and duration (h, min, s joined by the hidden separator)
        fun tap(view: () -> View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page drops taps closer than 0.5 s
            view().performClick()
        }
        // Movies (row 1) is expanded first because opening Chat first would push the Movies header
        // below position 1.
        tap { rows()[1] }
        tap { rows()[0] }
        // Only video rows contain an R.id.v view; the category headers do not.
        val videos = rows().filter { it.findViewById<TextView>(R.id.v) != null }
        assertEquals(listOf(listOf("clip.mp4", "2.00KB", "2530"), listOf("party.mp4", "5.00KB", "42"), listOf("trip.mp4", "3.00KB", "1234")),
            videos.map { row -> listOf(R.id.v, R.id.s, R.id.u).map { text(row, it) } })

        // select clip and trip, confirm the clean
        videos[0].findViewById<View>(R.id.p).performClick()
        // videos[2] is trip, so the selection is 2048 + 3072 = 5120 bytes, as the next line
        // checks.
        videos[2].findViewById<View>(R.id.p).performClick()
        assertEquals(5120L, presenter.getSelectedSize())
        tap { result.q }
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog exists only after the looper has run the clean button's handler. Its x view
        // repeats the selected size.
        val dialog = presenter.clearingDialog!!.binding as BwBinding
        assertEquals("5.00KB", dialog.x.text.toString())
        dialog.r.performClick()
        idleUntil { (page.binding as AnBinding).t.q.animation != null } // the clean's end starts the page's last animation
        // Only party survives, because it was the one video left unselected.
        assertEquals(listOf(false, true, false), listOf(clip, party, trip).map { it.exists() })

        // the clean's animation gets a last round whose end opens the result page; Robolectric never plays it
        ((page.binding as AnBinding).t.r.drawable as LottieDrawable).endAnimation()
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the categories' totals follow the clean
        assertEquals(listOf("Chat" to 0L, "Movies" to 5120L), presenter.categories.map { it.name to it.totalSize })
        // Chat now holds no videos, and Movies holds only party.
        assertEquals(listOf(emptyList(), listOf("party.mp4")), presenter.categories.map { c -> c.videoItems.map { it.info.title } })
    }
}
