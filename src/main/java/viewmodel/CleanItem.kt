/*
 * Models one junk category row, built by create from a category code. It has a mutable size and a
 * checked flag that starts true, so every row begins selected.
 */
package viewmodel

import com.lemon.clean.antivirus.luckygo.R

/** One row of the junk clean list: a junk category, its size and whether it is to be cleaned. */
class CleanItem(
    @JvmField val type: Int,
    @JvmField var size: Long,
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
) {
    /** Whether the scan of this category has ended. */
    @JvmField
    var scanned = false

    @JvmField
    var checked = true

    companion object {
        /** The row of a category of CategoryClearHelper, or null for another category. */
        @JvmStatic
        fun create(category: Int, size: Long): CleanItem? {
            // Only five category codes map to a title; create returns null for any other code, so
            // callers must skip null rows. Every row gets the same icon.
            val titleRes = when (category) {
                36 -> R.string.kq
                32 -> R.string.kp
                323 -> R.string.kn
                34 -> R.string.ko
                33 -> R.string.kr
                else -> return null
            }
            return CleanItem(category, size, titleRes, R.mipmap.b2)
        }
    }
}
