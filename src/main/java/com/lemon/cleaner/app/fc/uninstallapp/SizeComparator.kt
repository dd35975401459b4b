/*
 * Orders elements ascending by AppInfo size; any element that is not an AppInfo makes the cast
 * throw.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import kotlin.comparisons.compareValues

class SizeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val appInfo1 = o1 as AppInfo
        val appInfo2 = o2 as AppInfo
        return compareValues(appInfo1.size, appInfo2.size)
    }
}
