/*
 * Truncates a millisecond time to local midnight with a Calendar in the default time zone:
 * 14:35:12.500 on some day becomes 00:00:00.000 of that same day.
 */
package com.lemon.cleaner.lib.utils

import java.util.Calendar

/** Calendar days. */
object TimeUtils {
    /** The first millisecond of the local day that [time] falls in. */
    @JvmStatic
    fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
