/*
 * One Gson with default settings, shared by the whole process.
 */
package com.lemon.cleaner.lib.utils

import com.google.gson.Gson

/** The app's one Gson. */
object GsonUtils {
    @JvmField
    val gson = Gson()
}
