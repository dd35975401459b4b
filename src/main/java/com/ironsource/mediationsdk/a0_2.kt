/*
 * Each invoke builds its value again, so kind 2 gives a new repository every time. The cast to T
 * is unchecked, so a type that does not match the kind fails where the value is used. Kinds 10 to
 * 13, and any other kind, all give 0.
 */
package com.ironsource.mediationsdk

import app.repository.DeviceInfoRepository
import com.lemon.cleaner.app.ads.AdPlacements

/**
 * The app's lazy values; [kind] chooses the value: 2 the device
 * info page's repository; 7 the stopping page's interstitial (the one the running-apps page loads for it); 10 the gap between the home grid's columns, 11 the top margin of the first row's
 * headers, 12 the first row's top margin (pixels), 13 the number of items in the first row. This flavor adds
 * no gaps or margins to the grid (0 keeps the layout's own).
 */
class a0_2<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2 -> DeviceInfoRepository()
        7 -> AdPlacements.interstitialPlacement23
        10 -> 0
        11 -> 0
        12 -> 0
        else -> 0
    } as T
}
