/*
 * Reads each placement's config from a file store, where it is kept as JSON by ad id, and falls
 * back to a default AdConfig when none is stored. All the ad checks go through one lazily built
 * provider. Whether a placement is on depends only on its config listing ad sources; whether an ad
 * is ready depends on the provider's cached count.
 */
package com.lemon.cleaner.app.ads

import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.advertising.provider.DefaultAdsProvider
import com.google.gson.Gson
import storage.FileStore

/** The app's entry to the ad layer: the provider, each placement's remote config and what may be shown. */
object AdManagerHelper {
    /** Name of the store file that holds each placement's [AdConfig] as JSON, by its ad id. */
    const val CONFIG_FILE = "ad_config"

    /**
     * Built on first use and kept for the life of the process; that first read also creates the
     * DefaultAdsProvider.
     */
    val adManager: ProviderWrapper by lazy { ProviderWrapper(DefaultAdsProvider()) }

    /** Ads are on when the open placement has ad sources in its config. */
    fun isAdEnabled(): Boolean = isEnabled(AdPlacements.openPlacement)

    /** A placement is on when its config lists ad sources. */
    fun isEnabled(adInfo: AdInfo): Boolean = !getConfig(adInfo).adPriority.isNullOrEmpty()

    /** The placement's config as the remote config gave it, or the defaults. */
    fun getConfig(adInfo: AdInfo): AdConfig =
        FileStore.getString(adInfo.adId, CONFIG_FILE)?.let { Gson().fromJson(it, AdConfig::class.java) } ?: AdConfig()

    /** Whether an ad of the placement's kind is loaded and ready to show. */
    fun hasLoadedAd(adInfo: AdInfo): Boolean = AdsProviderHelper.cachedCount(adManager, adInfo.type) > 0

    /** Takes the loaded ad for the request's placement. */
    fun loadAd(request: AdsProviderRequest): AdsProviderResult<AdItem> = adManager.getAd(request)
}
