// Stand-in for the ad SDK's provider (com.advertising.provider): no ad network, nothing is ever loaded,
// every ad asked for is answered at once with a failure.
package com.advertising.provider

import com.advertising.item.AdItem

class DefaultAdsProvider : AdsProvider {
    override fun load(request: AdsProviderRequest) {
    }

    override fun <T : AdItem> getAd(request: AdsProviderRequest): AdsProviderResult<T> =
        AdsProviderResult.AdsProviderFailure(NO_AD, "no ad")

    companion object {
        const val NO_AD = 3
    }
}
