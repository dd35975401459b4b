package com.lemon.cleaner.app

/** Build-wide switches. */
object Constants {
    /** This build has the store's services: push, rating prompts and the rating row of the settings. */
    @JvmField
    val enabled: Boolean = true
}
