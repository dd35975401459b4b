/*
 * Loads a native ad for the exit dialog's placement and binds it into the dialog's container once
 * the dialog is resumed. A cached ad counts as success at once. Otherwise a load is started and
 * the coroutine suspends until the provider's ad flow emits its first value, and a null value
 * counts as failure. Failures are reported before display is tried, and showNativeAdIfLoaded then
 * fetches the ad through getAd with a fresh request for the same placement.
 */
package com.lemon.cleaner.app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

import com.advertising.AdInfo
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.ProviderWrapper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.ads.reportEvent
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger

import kotlinx.coroutines.flow.firstOrNull

class RefreshNativeAdCoroutine(private val dialog: ExitDialog) {
    /**
     * Suspends both on the ad flow and on withResumed, so it must be called from a coroutine.
     */
    suspend fun refreshNativeAd() {
        val adParam = AdPlacements.nativePlacement13
        val adsRequest =
            AdsProviderRequest(dialog.requireContext(), adParam)
        val adInfo = adsRequest.adInfo
        // The request event is reported before the cache check, so every call reports it once.
        reportEvent(adInfo)
        val result: AdsProviderResult<Unit> = run {
            val cachedAds = AdsProviderHelper.cachedCount(AdManagerHelper.adManager, adInfo.type)
            if (cachedAds > 0) {
                AdsProviderResult.AdsProviderSuccess(Unit)
            } else {
                // The load starts before the flow is obtained and collected below.
                AdManagerHelper.adManager.provider.load(adsRequest)
                Logger.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + adInfo
                )
                val flow =
                    AdsProviderHelper.adFlow(AdManagerHelper.adManager, adInfo.type)
                Logger.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", "")
                )
                // Waits for the flow's first emission only; a null value leads to the failure
                // result below.
                val firstOrNull = flow.firstOrNull()
                Logger.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", "") + firstOrNull
                )
                firstOrNull?.let {
                    AdsProviderResult.AdsProviderSuccess(Unit)
                } ?: AdsProviderResult.AdsProviderFailure(8)
            }
        }
        // Only failures are reported with their result here.
        if (result is AdsProviderResult.AdsProviderFailure) {
            reportEventWithResult(adInfo, result)
        }
        with(dialog) {
            // withResumed runs the block once the lifecycle is at least RESUMED, suspending until
            // then, so binding only happens while the dialog is resumed.
            lifecycle.withResumed {
                showNativeAdIfLoaded(result, adParam)
            }
        }
    }

    private fun ExitDialog.showNativeAdIfLoaded(result: AdsProviderResult<Unit>, adParam: AdInfo) {
        if (result is AdsProviderResult.AdsProviderSuccess) {
            val adManagerWrapper: ProviderWrapper = AdManagerHelper.adManager
            val request =
                AdsProviderRequest(requireContext(), adParam)
            // Any non-success result from getAd is ignored and nothing is bound.
            when (val ad = adManagerWrapper.getAd<NativeAdItem>(request)) {
                is AdsProviderResult.AdsProviderSuccess -> {
                    val owner = viewLifecycleOwner
                    val container = binding!!.container
                    // isAtLeast(INITIALIZED) is false only for DESTROYED, so the ad is bound
                    // unless the view lifecycle has ended; in that case the state is logged.
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        // The ad is registered as an observer before binding, so it follows the
                        // view's lifecycle.
                        owner.lifecycle.addObserver(ad.value)
                        ad.value.bind(container, adParam)
                    } else {
                        Logger.log(
                            StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                                owner.lifecycle.currentState
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
