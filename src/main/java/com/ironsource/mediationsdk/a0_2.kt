package com.ironsource.mediationsdk

/**
 * The home grid's lazy sizes that the shrinker merged into this package; [kind] chooses the value: 10 the gap
 * between columns, 11 the top margin of the first row's headers, 12 the first row's top margin (pixels), 13 the
 * number of items in the first row. This flavor adds no gaps or margins to the grid (0 keeps the layout's own).
 */
class a0_2(private val kind: Int) : () -> Int {
    override fun invoke(): Int = when (kind) {
        10 -> 0
        11 -> 0
        12 -> 0
        else -> 0
    }
}
