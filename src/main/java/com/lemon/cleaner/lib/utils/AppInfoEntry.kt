/*
 * Carries one app's name, icon and install times, plus a mutable selected flag.
 */
package com.lemon.cleaner.lib.utils

import android.graphics.drawable.Drawable
import java.util.Locale

/** One installed app as the app lists it. */
class AppInfoEntry(
    @JvmField val packageName: String,
    @JvmField val appName: String,
    @JvmField val icon: Drawable,
    @JvmField val installTime: Long,
    @JvmField val lastUpdateTime: Long,
) {
    @JvmField
    var selected = false

    /**
     * toSortKey treats null as empty, trims only the ends and lowercases with Locale.ROOT, so " My
     * App " becomes "my app" with its inner space kept.
     */
    companion object {
        /** The key that sorts and finds a name or package regardless of case and spaces. */
        @JvmStatic
        fun toSortKey(text: String?): String = text.orEmpty().trim().lowercase(Locale.ROOT)
    }
}
