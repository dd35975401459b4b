/*
 * Delegates every AdsProvider member to the wrapped DefaultAdsProvider, and forwards getAd to it
 * explicitly.
 */
package com.lemon.cleaner.app.ads

import com.advertising.item.AdItem
import com.advertising.provider.AdsProvider
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.advertising.provider.DefaultAdsProvider

class ProviderWrapper(
    val provider: DefaultAdsProvider
) : AdsProvider by provider {

    /**
     * The result comes straight from the wrapped provider, which receives the request unchanged.
     */
    override fun <T : AdItem> getAd(param: AdsProviderRequest): AdsProviderResult<T> {
        return provider.getAd<T>(param)
    }

    suspend fun <T : AdItem> load(): AdsProviderResult<T> {
        throw NullPointerException()
    }
}
