/*
 * Starts the app's resident service the way the app's own start does, and checks its foreground
 * notification. The four shortcut views each launch NotificationProxyActivity with a distinct code
 * in an inner intent. After cancelAll, the refresh worker is run synchronously and must post the
 * same notification again.
 */
package com.lemon.cleaner.app.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.LE53a991892728891c67d003ddb62676a3MONCLEANER
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.NotificationProxyActivity
import com.lemon.cleaner.app.task.workers.ReplaceForegroundServiceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The resident notification as the app (MonCleaner) starts it. The local pushes can't be shown here: every push
 * type is a hidden name, "" here, and FeatureConfig.isAllowed("") is false (its scene list holds emptied ""
 * literals, not allowed by default), so the push rotation and the valid push types are empty and no trigger or
 * package change posts one.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This one decoded value serves as the proxy's extra key, the inner intent's key, and the
     * worker's input key and value.
     */
    private val hidden = StringDecoder.decode("", "")
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)

    /** The resident service shows its notification with four shortcuts, each opening the app; the worker posts it again. */
    @Test
    fun residentNotificationShowsFourShortcutsAndWorkerRefreshesIt() {
        // The app starts its resident service from an idle handler of the main thread (MonCleaner.onCreate), which
        // Robolectric's paused looper runs only once a message has run: none is left after the start, so post one.
        Handler(Looper.getMainLooper()).post {}
        idle(3)
        // Reads started services until it finds the app's service. first throws if the queue runs
        // out, because a null from nextStartedService ends the sequence.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java.name }
        // The service is built from the recorded start intent and then run through create and
        // startCommand(0, 1).
        val service = Robolectric.buildService(LE53a991892728891c67d003ddb62676a3MONCLEANER::class.java, start).create().startCommand(0, 1).get()
        assertEquals(8001, shadowOf(service).lastForegroundNotificationId) // the service runs in the foreground with it
        val resident = notifications.getNotification(8001)

        // Inflating the RemoteViews into a real parent makes their pending-intent clicks work with
        // performClick.
        val shortcuts = resident.contentView.apply(app, FrameLayout(app))
        val codes = listOf(R.id.nd, R.id.na, R.id.nc, R.id.nb).map { id ->
            shortcuts.findViewById<View>(id).performClick()
            val proxy = shadowOf(app).nextStartedActivity
            assertEquals(NotificationProxyActivity::class.java.name, proxy.component!!.className)
            @Suppress("DEPRECATION")
            proxy.getParcelableExtra<Intent>(hidden)!!.getIntExtra(hidden, 0)
        }
        assertEquals(listOf(5000, 5001, 5005, 5009), codes)

        // After cancelAll, any notification 8001 found later must come from the worker.
        manager.cancelAll()
        val input = Data.Builder().putString(hidden, hidden).build() // what the app gives the worker
        // Running tasks inline means doWork finishes before it returns.
        val direct = Executor { it.run() }
        // The parameters are built by hand, with no-op progress and foreground updaters that just
        // return unset futures.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        ReplaceForegroundServiceWorker(app, params).doWork()
        assertNotNull(notifications.getNotification(8001))
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
