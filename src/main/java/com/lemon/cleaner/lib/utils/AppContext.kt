/*
 * Holds the application context; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.lemon.cleaner.lib.utils

import android.content.Context

/** The application's context, set once when the application attaches. */
object AppContext {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context
}
