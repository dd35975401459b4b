// Stand-in for the ad SDK's provider interface (com.advertising.provider).
package com.advertising.provider

import com.advertising.item.AdItem

interface AdsProvider {
    /** Starts loading an ad for the request's placement. */
    fun load(request: AdsProviderRequest)

    /** Takes a loaded ad for the request's placement, or a failure when none is loaded. */
    fun <T : AdItem> getAd(request: AdsProviderRequest): AdsProviderResult<T>
}
