/*
 * Shares one locale-aware number format that rounds to at most two decimals, so 1.2345 is shown as
 * 1.23.
 */
package format

import java.text.NumberFormat

/** The number format of sizes shown to the user. */
object SizeFormat {
    @JvmField
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }
}
