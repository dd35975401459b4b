/*
 * Runs one of two start-up jobs chosen by kind. Any kind other than 16 sends the crash reports, so
 * kind 17 is never checked for directly.
 */
package com.applovin.impl.sdk

import app.crash.CrashHandler
import com.lemon.cleaner.app.LE53a991892728891c67d003ddb62676a3MONCLEANER

/**
 * The app's start-up tasks: kind 16 (once the main thread is idle) restarts the
 * resident notification's service; kind 17 (in the background) sends the crash reports left from before.
 */
class y_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> LE53a991892728891c67d003ddb62676a3MONCLEANER.restartService()
            else -> CrashHandler.sendCrashReports()
        }
    }
}
