/*
 * Both callbacks default to doing nothing, so an implementer overrides only the one it needs.
 */
package com.lemon.cleaner.lib.utils

/** Told by [AppInfoManager] when an app is installed, updated or removed. */
interface PackageChangeListener {
    fun onPackageAdded(packageName: String) {}

    fun onPackageRemoved(packageName: String) {}
}
