package com.lemon.cleaner.app

import com.lemon.cleaner.app.fc.flavor.VirusConfirmHelper

/** Runs the virus confirmation on the activity's fragment manager and returns its result. */
internal suspend fun runVirusCheck(activity: SplashActivity) =
    VirusConfirmHelper.showFirstConfirmDialog(activity.supportFragmentManager)
