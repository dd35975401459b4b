package com.lemon.cleaner.app

/** Build-wide switches. */
object Constants {
    /** This build has the store's services: push, rating prompts and the rating row of the settings. */
    @JvmField
    val enabled: Boolean = true

    /** The keys of the home screen's guide pages (antivirus, junk clean, similar photos), in their order. */
    @JvmField
    val keys: List<String> = listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
}
