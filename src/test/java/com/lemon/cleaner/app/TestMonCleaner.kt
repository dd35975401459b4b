/*
 * Prepares the application before MonCleaner.onCreate runs: it gives the package a signature and
 * resets the click guard through reflection.
 */
package com.lemon.cleaner.app

import android.content.pm.Signature
import com.lemon.cleaner.lib.utils.AppUtils
import org.robolectric.Shadows.shadowOf

/**
 * The app under Robolectric (which picks this class by its name): its package signed, as an installed app is; the
 * double-tap guard, kept for the process while each test starts its clock again, holds no tap yet.
 */
class TestMonCleaner : MonCleaner() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures = arrayOf(Signature("00"))
        // setAccessible lets the write reach the field whatever its visibility; zero means the
        // first tap in each test is not dropped.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(AppUtils.getInstance(), 0)
        // Both steps run before super.onCreate, so the app's own startup already sees them.
        super.onCreate()
    }
}
