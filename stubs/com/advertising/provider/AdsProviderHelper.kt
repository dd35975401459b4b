// Stand-in for the ad SDK's cache helpers (com.advertising.provider): no ad is cached and the flow of
// loaded ads ends at once without one.
package com.advertising.provider

import com.advertising.AdType
import com.advertising.item.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

object AdsProviderHelper {
    /** Number of loaded ads of this kind ready to show. */
    fun cachedCount(provider: AdsProvider, type: AdType): Int = 0

    /** The ads of this kind as they finish loading. */
    fun adFlow(provider: AdsProvider, type: AdType): Flow<AdItem> = emptyFlow()
}
