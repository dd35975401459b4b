/*
 * Wraps two FormatUtils calls. formatSizeParts and splitSize are the same call under two names,
 * and both give the number and the unit as separate strings.
 */
package cleaner.locale

import com.qihoo.cleandroid.sdk.utils.FormatUtils

/** The size texts under the name the app's lists call: the clean SDK's [FormatUtils]. */
object SizeFormatter {
    @JvmStatic
    fun formatSize(size: Long): String = FormatUtils.formatTrashSize(size)

    /** The number and the unit apart. */
    @JvmStatic
    fun formatSizeParts(size: Long): Array<String> = FormatUtils.getFormatSizeSource(size)

    @JvmStatic
    fun splitSize(size: Long): Array<String> = FormatUtils.getFormatSizeSource(size)
}
