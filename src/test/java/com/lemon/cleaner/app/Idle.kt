package com.lemon.cleaner.app

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until done, while the clean SDK's threads work in real time (15 s at most). */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 300) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    assertTrue("timed out", done())
}
