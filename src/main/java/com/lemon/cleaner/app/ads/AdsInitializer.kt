/*
 * The init block runs on first access to the object and forces the lazy ad provider into being.
 */
package com.lemon.cleaner.app.ads

/** Sets up the ad layer when the application starts: MonCleaner references it once. */
object AdsInitializer {
    init {
        AdManagerHelper.adManager
    }
}
