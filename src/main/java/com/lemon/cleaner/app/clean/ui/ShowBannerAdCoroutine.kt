/*
 * Shows a banner ad in a container once the owning screen is resumed. It reports the request, then
 * uses a cached ad of that type if one exists, or else starts a load and suspends until that
 * type's ad flow gives its first event. Only a failed load is reported again. After the resumed
 * wait it fetches the banner, reveals the container and binds it with the adInfo parameter, while
 * reporting always uses request.adInfo.
 */
package com.lemon.cleaner.app.clean.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import com.advertising.AdInfo
import com.advertising.item.BannerAdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.reportEvent
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger
import kotlinx.coroutines.flow.firstOrNull

suspend fun LifecycleOwner.showBannerAd(
    request: AdsProviderRequest,
    container: ViewGroup,
    adInfo: AdInfo
) {
    reportEvent(request.adInfo)
    val adManager = AdManagerHelper.adManager
    val requestInfo = request.adInfo
    val result: AdsProviderResult<Unit> = if (AdsProviderHelper.cachedCount(adManager, requestInfo.type) > 0) {
        // An ad is already available, nothing has to be loaded
        AdsProviderResult.AdsProviderSuccess(Unit)
    } else {
        adManager.provider.load(request)
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + requestInfo)
        val events = AdsProviderHelper.adFlow(adManager, requestInfo.type)
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + requestInfo + StringDecoder.decode("", "")
        )
        // firstOrNull suspends until the first event arrives or the flow completes; a flow that
        // completes empty gives null, which becomes failure code 8.
        val event = events.firstOrNull()
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + request.adInfo + StringDecoder.decode("", "") + event
        )
        val loadResult: AdsProviderResult<Unit> =
            if (event == null) AdsProviderResult.AdsProviderFailure(8) else AdsProviderResult.AdsProviderSuccess(Unit)
        if (loadResult is AdsProviderResult.AdsProviderFailure) {
            reportEventWithResult(request.adInfo, loadResult)
        }
        loadResult
    }
    // Wait until the screen is resumed before showing the banner
    withResumed { }
    // A success here does not guarantee that getAd succeeds; a failed getAd shows and reports
    // nothing.
    if (result is AdsProviderResult.AdsProviderSuccess) {
        val unwrapped = AdManagerHelper.adManager.getAd<BannerAdItem>(request)
        if (unwrapped is AdsProviderResult.AdsProviderSuccess) {
            val banner = unwrapped.value as BannerAdItem
            container.visibility = View.VISIBLE
            // INITIALIZED ranks above only DESTROYED, so this branch runs in every state except
            // DESTROYED; in that state only the state is logged.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                // addObserver brings the banner up to the owner's current state before bind runs.
                lifecycle.addObserver(banner)
                banner.bind(container, adInfo)
            } else Logger.log(
                v0_2.q("", "", Logger)
                    .append(StringDecoder.decode("", ""))
                    .append(lifecycle.currentState).toString()
            )
        }
    }
}
