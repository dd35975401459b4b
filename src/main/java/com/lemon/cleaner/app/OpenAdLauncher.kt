/*
 * Runs the splash screen's open-ad step as a suspend extension on SplashActivity. It reports the
 * placement, then reuses a cached ad or starts a load and waits on the provider's ad flow, bounded
 * by splashDuration when that is positive. The load outcome sets adFinished and is logged to
 * analytics, and the code then waits until the activity is resumed. On success it fetches the ad,
 * pauses progress and suspends until the ad's show callback answers or the activity state rules
 * showing out. In both outcomes progressAnimator is ended at the end.
 */
package com.lemon.cleaner.app

import app.adjust.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.advertising.provider.AdsProviderResult.AdsProviderFailure
import com.advertising.provider.AdsProviderResult.AdsProviderSuccess
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.ads.reportEvent
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.Utils
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

suspend fun SplashActivity.launchOpenAd() {
    val request = AdsProviderRequest(this, AdPlacements.openPlacement)
    // withTimeoutOrNull treats this value as milliseconds; a value of 0 or less means waiting with
    // no limit.
    val timeout = splashDuration.toLong()
    reportEvent(request.adInfo)
    val adManager = AdManagerHelper.adManager
    val adType = request.adInfo.type
    // 已有可展示的广告时不再请求
    val adsResult: AdsProviderResult<Unit> = if (AdsProviderHelper.cachedCount(adManager, adType) > 0) {
        // A positive cached count skips loading entirely, so this branch never reports a failure
        // event.
        AdsProviderSuccess(Unit)
    } else {
        // The outcome is read from adFlow below, not from the return value of load.
        adManager.provider.load(request)
        Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + request.adInfo)
        val flow = AdsProviderHelper.adFlow(adManager, adType)
        // 超时时间不大于 0 时一直等待广告加载完成
        val ad = if (timeout <= 0L) {
            Logger.d(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + request.adInfo + StringDecoder.decode("", "")
            )
            flow.firstOrNull()
        } else {
            // withTimeoutOrNull gives null on timeout and firstOrNull gives null if the flow
            // completes empty, so both end the same way. For example, with splashDuration 3000 and
            // no ad emitted within 3 s, ad is null.
            withTimeoutOrNull(timeout) {
                flow.firstOrNull()
            }
        }
        Logger.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + request.adInfo + StringDecoder.decode("", "") + ad
        )
        // Timeout and an empty flow both map to failure code 8.
        val result: AdsProviderResult<Unit> = if (ad == null) AdsProviderFailure(8) else AdsProviderSuccess(Unit)
        if (result is AdsProviderFailure<*>) {
            // 加载失败及超时均需要上报事件
            reportEventWithResult(request.adInfo, result)
        }
        result
    }
    // adFinished records only whether an ad is available, not whether it was shown, and it is set
    // before the resume wait.
    adFinished = adsResult is AdsProviderSuccess<*>
    Logger.tag(StringDecoder.decode("", ""))
    Logger.info(StringDecoder.decode("", "") + adFinished)
    if (adFinished) {
        // The event's last argument depends on whether Utils.variant is positive.
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            if (Utils.variant > 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )
    } else if (adsResult is AdsProviderFailure<*>) {
        // Logged only when no ad is available.
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            if (Utils.variant > 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )
    }
    // 等待界面可见
    lifecycle.withResumed {
        // Runs once the lifecycle reaches RESUMED; the enclosing withResumed suspends until then
        // and throws if the lifecycle is destroyed first.
        Logger.tag(StringDecoder.decode("", ""))
        Logger.debug(StringDecoder.decode("", ""))
    }
    // 跳转广告显示界面
    if (adsResult is AdsProviderSuccess<*>) {
        Analytics.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val adInfo = AdPlacements.openPlacement
        // getAd is called with a fresh request for the same placement, and its failure code is
        // passed through unchanged.
        val showResult: AdsProviderResult<AdsProviderResult<AdItem>> =
            when (val loaded = AdManagerHelper.adManager.getAd<AdItem>(AdsProviderRequest(this, adInfo))) {
                is AdsProviderSuccess<*> -> {
                    val adItem = loaded.value as AdItem
                    // adLoaded is set as soon as an ad is taken for display, before it is known
                    // whether the ad shows.
                    adLoaded = true
                    // Progress is paused before showing; progressAnimator.end() later finishes it
                    // whatever the result.
                    pauseProgress(StringDecoder.decode("", ""))
                    // Resumes with false without showing if the activity is finishing, destroyed
                    // or not at least RESUMED; otherwise the Boolean from the show callback
                    // resumes it.
                    val shown = suspendCancellableCoroutine<Boolean> { continuation ->
                        if (isFinishing) {
                            Logger.tag(StringDecoder.decode("", ""))
                            Logger.warn(StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", ""))
                            continuation.resume(false)
                        } else if (isDestroyed) {
                            Logger.tag(StringDecoder.decode("", ""))
                            Logger.warn(StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", ""))
                            continuation.resume(false)
                        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            adItem.show(this, adInfo) { result: Boolean ->
                                if (continuation.isActive) {
                                    // The isActive check prevents a second resume, and a callback
                                    // that arrives after cancellation is only logged.
                                    continuation.resume(result)
                                } else {
                                    Logger.tag(StringDecoder.decode("", ""))
                                    Logger.warn(StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", ""))
                                }
                            }
                        } else {
                            Logger.tag(StringDecoder.decode("", ""))
                            Logger.warn(
                                StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", "") +
                                    lifecycle.currentState
                            )
                            continuation.resume(false)
                        }
                    }
                    // Wraps the show outcome in an outer success: shown gives the ad, and not
                    // shown gives failure code 10.
                    AdsProviderSuccess(if (shown) AdsProviderSuccess(adItem) else AdsProviderFailure(10))
                }

                is AdsProviderFailure<*> -> AdsProviderFailure(loaded.code)
            }
        val isShown = showResult is AdsProviderSuccess<*>
        Logger.tag(StringDecoder.decode("", ""))
        Logger.debug(StringDecoder.decode("", "") + isShown)
        // Ending the animator completes the splash progress after the ad step.
        progressAnimator.end()
        if (isShown) {
            Analytics.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            Analytics.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }
    // A failed load fetches no ad, so the animator is ended right after the resume wait.
    if (adsResult is AdsProviderFailure<*>) {
        Logger.tag(StringDecoder.decode("", ""))
        Logger.debug(StringDecoder.decode("", ""))
        progressAnimator.end()
    }
}
