/*
 * Reads each ad's last show time from preferences, keyed by a prefix followed by the ad's adId.
 */
package com.lemon.cleaner.app.ads

import com.advertising.AdInfo
import com.lemon.cleaner.app.StringDecoder
import prefs.BasePrefs

object AdPrefs : BasePrefs(StringDecoder.decode("", "")) {

    private val KEY_PREFIX = StringDecoder.decode(
        "",
        ""
    )

    private var storedValue by pref()

    fun getLastShowTime(adInfo: AdInfo): Long {
        val key = KEY_PREFIX + adInfo.adId
        // Returns 0 when no time was stored under this key.
        return prefs.getLong(key, 0L)
    }
}
