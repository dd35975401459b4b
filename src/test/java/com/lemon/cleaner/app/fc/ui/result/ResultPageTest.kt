/*
 * Opens the result page with a clean record and waits for its animation, which shows the freed
 * size and the rating dialog. rateAndSend presses a chosen star with a raw down event, sends, and
 * returns the intent that was started. The store package must be installed and notifications
 * enabled before the page opens. The tests check that five stars open the store listing for this
 * app, that one star opens the share chooser, and that a slide past the end caps the rating at
 * five.
 */
package com.lemon.cleaner.app.fc.ui.result

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.format.Formatter
import android.view.MotionEvent
import binding.AqBinding
import binding.C0Binding
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity
import com.lemon.cleaner.app.dialog.FiveStarDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import record.CleanRecord
import storage.FileStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultPageTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A finished function's record opens the page; when its animation ends the page shows the freed size and, its turn come, the rating dialog.
     *  The record goes under the page's own key alone: ResultActivity.start puts source, record and entry under one hidden key. */
    private fun openRatingDialog(): Pair<ResultActivity, C0Binding> {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // An installed store package gives the five-star intent a target to name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        FileStore.putInt(5, "five_star_show_count", null)
        val intent = Intent(app, ResultActivity::class.java).putExtra(ResultActivity.EXTRA_TASK, CleanRecord.create(5_000_000L, ""))
        val page = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // Five seconds of looper time let the page's animation finish, which triggers the size
        // text and the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Comparing against Formatter's own output keeps the assertion correct for any locale's
        // units.
        assertEquals(Formatter.formatFileSize(app, 5_000_000L), (page.binding as AqBinding).z.text.toString())
        // single() fails if the dialog is missing or appears twice.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<FiveStarDialog>().single()
        return page to dialog.binding as C0Binding
    }

    /** A touch on the middle of star [star] (1..5) as the bar shows them, then the send button. */
    private fun rateAndSend(dialog: C0Binding, star: Int): Intent {
        val bar = dialog.ratingBar
        bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))) // on screen before a user touches it
        // Star n's centre lies n-1 full steps from the left edge. For example, with a width of 40
        // and spacing of 10, star 5 gives 4*50 + 20 = 220.
        val x = (star - 1) * (bar.drawableWidth + bar.spacing) + bar.drawableWidth / 2f
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent, and the rating must already be set before the send button (p)
        // is clicked.
        dialog.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        dialog.p.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper has run the send handler, so this is the intent it started.
        return shadowOf(app).nextStartedActivity
    }

    /** Five stars (a touch on the last star) send the user to the store's page of the app. */
    @Test
    fun fiveStarsOpenStore() {
        val (_, dialog) = openRatingDialog()
        val sent = rateAndSend(dialog, 5)
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("com.android.vending", sent.`package`)
        // The id query parameter names this app's package.
        assertEquals(app.packageName, sent.data!!.getQueryParameter("id"))
    }

    /** One star sends the user to the feedback page. */
    @Test
    fun oneStarOpensFeedback() {
        val (_, dialog) = openRatingDialog()
        val sent = rateAndSend(dialog, 1)
        assertEquals(ShareChooserActivity::class.java.name, sent.component!!.className)
    }

    /** A finger that slides on past the last star rates five stars, no more. */
    @Test
    fun slidePastLastStarRatesFive() {
        val bar = openRatingDialog().second.ratingBar
        bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        // The touch starts on the last pixel of the bar, inside the fifth star.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width - 1f, 1f, 0))
        // The move goes a full star step beyond the bar's width, and the rating must still stop at
        // 5.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.width + bar.drawableWidth + bar.spacing, 1f, 0))
        assertEquals(5, bar.getRating())
    }
}
