/*
 * Polls a condition while advancing the main looper by 100 ms of simulated time and sleeping 5 ms
 * of real time on each pass, so background threads get wall-clock time to finish.
 */
package com.lemon.cleaner.app

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until done, while the app's and the clean SDK's worker threads work in real time (a minute at most). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
    // After the deadline the condition is checked once more; the test fails with "timed out" only
    // if it is still false.
    assertTrue("timed out", done())
}
