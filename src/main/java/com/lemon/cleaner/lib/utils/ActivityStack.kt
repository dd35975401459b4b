/*
 * A shared list of weak references, so a listed activity can still be garbage-collected.
 */
package com.lemon.cleaner.lib.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** The app's created activities, oldest first, kept by [LibInitializer]. */
object ActivityStack {
    @JvmField
    val activities: MutableList<WeakReference<Activity>> = ArrayList()
}
