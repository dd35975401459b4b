package com.applovin.impl.sdk

import app.crash.CrashHandler

/** The app's start-up background task (kind 17), merged here by the shrinker: sends the crash reports left from before. */
class y_2(private val kind: Int) : Runnable {
    override fun run() {
        CrashHandler.sendCrashReports()
    }
}
