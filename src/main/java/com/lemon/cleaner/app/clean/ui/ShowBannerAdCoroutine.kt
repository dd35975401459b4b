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
import com.lemon.cleaner.app.ads.reportAdRequest
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger
import kotlinx.coroutines.flow.firstOrNull

suspend fun LifecycleOwner.showBannerAd(
    adProvider: AdsProviderRequest,
    container: ViewGroup,
    adInfo: AdInfo
) {
    adProvider.info.reportAdRequest()
    val adManager = AdManagerHelper.adManager
    val requestInfo = adProvider.info
    val result: AdsProviderResult<Unit> = if (AdsProviderHelper.availableCount(adManager, requestInfo.placement) > 0) {
        // An ad is already available, nothing has to be loaded
        AdsProviderResult.Success(Unit)
    } else {
        adManager.requests.add(adProvider)
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + requestInfo)
        val events = AdsProviderHelper.loadEvents(adManager, requestInfo.placement)
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + requestInfo + StringDecoder.decode("", "")
        )
        val event = events.firstOrNull()
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + adProvider.info + StringDecoder.decode("", "") + event
        )
        val loadResult: AdsProviderResult<Unit> =
            if (event == null) AdsProviderResult.Failure(8) else AdsProviderResult.Success(Unit)
        if (loadResult is AdsProviderResult.Failure) {
            adProvider.info.reportEventWithResult(loadResult)
        }
        loadResult
    }
    // Wait until the screen is resumed before showing the banner
    withResumed { }
    if (result is AdsProviderResult.Success) {
        val unwrapped = AdManagerHelper.adManager.unwrapResult(adProvider)
        if (unwrapped is AdsProviderResult.Success) {
            val banner = unwrapped.value as BannerAdItem
            container.visibility = View.VISIBLE
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(banner)
                banner.show(container, adInfo)
            } else Logger.log(
                v0_2.q("", "", Logger)
                    .append(StringDecoder.decode("", ""))
                    .append(lifecycle.currentState).toString()
            )
        }
    }
}
