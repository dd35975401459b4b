/*
 * Maps the device's ANDROID_ID to a fixed bucket from 0 to 99 and turns percentage switches into
 * yes or no by comparing with it, logging each answer. It also checks whether a package is
 * installed.
 */
package com.lemon.cleaner.lib.utils

import android.content.pm.PackageManager
import android.provider.Settings
import com.lemon.cleaner.lib.log.Logger
import storage.FileStore

/** The app's switches given by the remote config as a share of devices, and installed-package checks. */
object AdsUtils {
    /** This device's place among all devices, 0..99, the same on every run. */
    private val bucket: Int by lazy {
        val id = Settings.Secure.getString(AppContext.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // floorMod keeps the result in 0..99 even for a negative hash, so a hash of -7 gives 93.
        Math.floorMod(id.hashCode(), 100)
    }

    /** Whether a switch given as the percentage [value] of devices (0 off, 100 all) is on for this device. */
    @JvmStatic
    @JvmOverloads
    fun isHit(value: Int, tag: String, name: String = ""): Boolean {
        // A value of 0 never hits and 100 or more always does; bucket 42 hits at 50 but not at 42.
        val hit = bucket < value
        Logger.debug(tag, "$name $value: $hit")
        return hit
    }

    /** Whether pushes use the shorter interval: a switch of the remote config, off by default. */
    @JvmStatic
    fun isAggressiveMode(): Boolean = isHit(FileStore.getInt(0, "key_push_aggressive_mode", null), "AdsUtils", "aggressive mode")

    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean = try {
        // Flag 0 asks for no extra data, since only whether the lookup throws matters.
        AppContext.get().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
