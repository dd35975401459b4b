/*
 * Runs work either on one shared cached thread pool or on the main thread through a handler bound
 * to the main looper.
 */
package com.lemon.cleaner.lib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's threads: one background pool and the main looper's handler. */
object ThreadUtils {
    /**
     * A cached pool creates threads as tasks arrive, reuses idle ones and sets no upper bound on
     * their number.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        // On the main thread the task runs at once, before this call returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        // Always queued, even when called on the main thread.
        mainHandler.postDelayed(task, delayMillis)
    }
}
