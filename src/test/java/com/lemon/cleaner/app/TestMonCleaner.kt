package com.lemon.cleaner.app

import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/** The app under Robolectric (which picks this class by its name): its package signed, as an installed app is. */
class TestMonCleaner : MonCleaner() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures = arrayOf(Signature("00"))
        super.onCreate()
    }
}
