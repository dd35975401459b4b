/*
 * Formats bytes with the platform Formatter, passing the app context for the locale of the units.
 */
package com.lemon.cleaner.app.batteryfunc

import android.text.format.Formatter
import com.lemon.cleaner.lib.utils.AppContext

/** A size in bytes as text for the feature pages. */
class SizeEncoder {
    fun encode(size: Long): String = Formatter.formatFileSize(AppContext.context, size)
}
