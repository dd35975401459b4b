/*
 * Shared base for scan-and-clean screens that picks ad placements by page type, tracks scan
 * progress in an integer state, reports analytics events and hands off to a result screen.
 * Subclasses supply the model, the resource holder and optionally an ad container. proceed() drops
 * a visible dialog, creates the resource holder once, chooses and preloads the placements and
 * binds a banner. initView() reports push and page events and creates the model before the
 * parent's setup runs. The scan hooks move state through 0 to 5, and finish/onDestroy reset and
 * release the holder.
 */
package com.lemon.cleaner.app.clean.ui

import app.adjust.Analytics
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.advertising.AdInfo
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import com.lemon.cleaner.app.fc.ui.photo.PhotoRecyclerActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.SimilarPhotoActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.fc.ui.ScanActivity
import com.lemon.cleaner.app.push.PushReporter
import com.lemon.cleaner.app.tool.StatisticsReporter
import kotlinx.coroutines.launch
import app.clean.result.BasePresenter
import record.CleanRecord
import resultpage.DummyResultPage
import viewmodel.CleanViewModel

/**
 * Generic over the binding and a CleanViewModel subtype, so createModel() returns the subclass's
 * own model type.
 */
abstract class BaseFunctionActivity<BINDING : ViewDataBinding, MODEL : CleanViewModel> :
    BasePermissionActivity<BINDING>() {

    /**
     * Scan state code: 0 and 1 count as in progress, 2 is set by onScanEnd, 3 by markPaused, 4 by
     * markDone and 5 by finishWithTimeout.
     */
    @JvmField
    var state = 0

    /**
     * Built lazily in proceed(), reset in finish() and released in onDestroy().
     */
    @JvmField
    var resourceHolder: BasePresenter<*>? = null

    @JvmField
    var model: MODEL? = null

    /**
     * The four placements are set by proceed() and stay null until it runs.
     */
    var topAd: AdInfo? = null

    var sideAd: AdInfo? = null

    var bottomAd: AdInfo? = null

    /**
     * Interstitial shown by tryShowScanInsert(); if it is null that call does nothing.
     */
    var fallbackAd: AdInfo? = null

    /**
     * Constant true here, so pages differ only when a subclass overrides isAdEnabled().
     */
    private val adEnabled: Boolean = true
    /**
     * Lazy, so a tips helper exists only once a scan hook first touches it.
     */
    val scanProgressTips: ScanProgressTips by lazy { ScanProgressTips(this) }

    /**
     * The order matters: placements must be assigned before the four preload calls and the banner
     * request below read them.
     */
    override fun proceed() {
        // dismissAllowingStateLoss avoids a state-loss exception if this runs after the activity
        // state is saved.
        dialog?.takeIf { it.isVisible }?.let { it.dismissAllowingStateLoss() }
        // Guarded so repeated proceed() calls reuse the same holder instead of replacing one that
        // is still referenced.
        if (resourceHolder == null) {
            resourceHolder = createResourceHolder()
        }
        // Pick the ad placements for the current page type
        when (pageType) {
            // Branches are tried top to bottom and the first match wins. Branches that set only
            // topAd and bottomAd leave sideAd and fallbackAd as they were, which is null on a
            // first call, so no banner or insert is used.
            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement11
                bottomAd = AdPlacements.nativePlacement12
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement4
                bottomAd = AdPlacements.nativePlacement4
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement8
                bottomAd = AdPlacements.nativePlacement8
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement7
                bottomAd = AdPlacements.nativePlacement7
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement26
                bottomAd = AdPlacements.nativePlacement14
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement2
                bottomAd = AdPlacements.nativePlacement2
                sideAd = AdPlacements.bannerPlacement2
                fallbackAd = AdPlacements.interstitialPlacement13
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement1
                bottomAd = AdPlacements.nativePlacement1
                sideAd = AdPlacements.bannerPlacement1
                fallbackAd = AdPlacements.interstitialPlacement12
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement6
                bottomAd = AdPlacements.nativePlacement6
                sideAd = AdPlacements.bannerPlacement6
                fallbackAd = AdPlacements.interstitialPlacement15
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement9
                bottomAd = AdPlacements.nativePlacement10
                sideAd = AdPlacements.bannerPlacement7
                fallbackAd = AdPlacements.interstitialPlacement16
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement10
                bottomAd = AdPlacements.nativePlacement11
                sideAd = AdPlacements.bannerPlacement8
                fallbackAd = AdPlacements.interstitialPlacement17
            }

            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement5
                bottomAd = AdPlacements.nativePlacement5
                // For these page types, PhotoRecyclerActivity gets bannerPlacement5 and every
                // other subclass gets bannerPlacement4.
                sideAd =
                    if (this is PhotoRecyclerActivity) AdPlacements.bannerPlacement5 else AdPlacements.bannerPlacement4
                fallbackAd = AdPlacements.interstitialPlacement14
            }

            StringDecoder.decode("", "") -> {
                topAd = AdPlacements.interstitialPlacement5
                bottomAd = AdPlacements.nativePlacement5
                // Unlike the branch above, a subclass that is neither of these types keeps its
                // previous sideAd, null on a first call.
                when (this) {
                    is SimilarPhotoActivity -> sideAd = AdPlacements.bannerPlacement4
                    is PhotoRecyclerActivity -> sideAd = AdPlacements.bannerPlacement5
                }
                fallbackAd = AdPlacements.interstitialPlacement14
            }

            else -> {
                // Any page type not matched above gets the full set of four placements.
                topAd = AdPlacements.interstitialPlacement3
                bottomAd = AdPlacements.nativePlacement3
                sideAd = AdPlacements.bannerPlacement3
                fallbackAd = AdPlacements.interstitialPlacement18
            }
        }
        // Each non-null placement is preloaded, so a branch that set two placements makes two load
        // calls and a full branch makes four.
        topAd?.let {
            val request = AdsProviderRequest(this, it)
            AdManagerHelper.adManager.provider.load(request)
        }
        bottomAd?.let {
            val request = AdsProviderRequest(this, it)
            AdManagerHelper.adManager.provider.load(request)
        }
        sideAd?.let {
            val request = AdsProviderRequest(this, it)
            AdManagerHelper.adManager.provider.load(request)
        }
        fallbackAd?.let {
            val request = AdsProviderRequest(this, it)
            AdManagerHelper.adManager.provider.load(request)
        }
        // The banner is shown only when a subclass overrides getAdContainer() and a side placement
        // was chosen. It is requested again through loadAd and bound into the container only on
        // success; failures are silently dropped.
        val adContainerLayout = getAdContainer()
        val bannerAd = sideAd
        if (adContainerLayout != null && bannerAd != null) {
            val request = AdsProviderRequest(this, bannerAd)
            lifecycleScope.launch {
                val result = AdManagerHelper.loadAd(request)
                if (result is AdsProviderResult.AdsProviderSuccess) {
                    result.value.bind(adContainerLayout, bannerAd)
                }
            }
        }
    }

    /**
     * Defaults to no container, which disables the banner binding in proceed().
     */
    open fun getAdContainer(): ViewGroup? {
            return null
        }

    /**
     * Both are called by this base: createModel() from initView() and createResourceHolder() from
     * proceed(); either may return null.
     */
    abstract fun createModel(): MODEL?
    abstract fun createResourceHolder(): BasePresenter<*>?

    override fun initView(savedInstanceState: Bundle?) {
        // The push event is reported only when the first extra is present and not blank. A missing
        // push key falls back to a decoded default, and a missing third extra falls back to an
        // empty string.
        intent?.let { intent ->
            intent.getStringExtra(StringDecoder.decode("", ""))?.takeIf { it.isNotBlank() }?.let {
                val pushKey = intent.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
                PushReporter.reportEvent(
                    StringDecoder.decode("", ""),
                    it,
                    pushKey,
                    intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
                )
            }
        }
        // Normalised to an empty string so later logEvent and StatisticsReporter calls never
        // receive null for extra.
        extra = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        // Created before super.initView() so views set up by the parent class can already read
        // model.
        model = createModel()
        // Skipped for ScanActivity and for any page whose isAdEnabled() returns false.
        if (!isSpecialPage() && isAdEnabled()) {
            Analytics.getInstance().logEvent(getPageKey(), StringDecoder.decode("", ""), source, extra)
        }
        super.initView(savedInstanceState)
        // Auto-started pages also report the source plus a second source extra, which may be null.
        if (intent.getBooleanExtra(EXTRA_AUTO_START, false)) {
            val sourceExtra = intent.getStringExtra(EXTRA_SOURCE2)
            StatisticsReporter.sendEvent(source, sourceExtra)
        }
    }

    /**
     * True for state 0 or 1, so a fresh activity with state 0 already counts as scanning.
     */
    open val isScanInProgress: Boolean
        get() = state == 0 || state == 1

    /**
     * The source parameter is not used; reporting uses the activity's own source field. Ending a
     * scan also stops the tips job.
     */
    open fun onScanEnd(source: String?, stayOnTop: Boolean) {
        state = 2
        StatisticsReporter.sendIfTracked(this.source, getPageKey(), extra)
        scanProgressTips.cancelJob()
    }

    open fun markPaused() {
        state = 3
    }

    /**
     * Sets state 5 and then leaves for the result screen through openResultPage.
     */
    fun finishWithTimeout(handle: Long) {
        state = 5
        openResultPage(handle)
    }

    open fun markDone() {
        state = 4
    }

    /**
     * Resets state to 0, which makes isScanInProgress true again, and restarts the tips.
     */
    open fun onScanStop() {
        state = 0
        StatisticsReporter.sendUntracked(source, getPageKey(), extra)
        scanProgressTips.start()
    }

    open fun isAdEnabled(): Boolean {
        return adEnabled
    }

    /**
     * Only ScanActivity counts as special by default, which suppresses the page event in
     * initView().
     */
    open fun isSpecialPage(): Boolean {
        return this is ScanActivity
    }

    /**
     * The handle and pageType go into the CleanRecord passed to ResultActivity. finish() then
     * runs, which also resets the resource holder.
     */
    fun openResultPage(handle: Long) {
        DummyResultPage.preload(pageType)
        val record = CleanRecord.create(handle, pageType)
        ResultActivity.start(this, record, source, extra)
        finish()
    }

    /**
     * Can log up to one event: a progress event when state is 0 or 1, or, when state is 2, a
     * completion event only for page keys in StatisticsReporter.eventNames.
     */
    fun reportScanEvent() {
        if (isScanInProgress) {
            Analytics.getInstance().logEvent(getPageKey(), StringDecoder.decode("", ""), source, extra)
        }
        if (state == 2) {
            val key = getPageKey()
            // Only pages in the tracked list report this event
            if (StatisticsReporter.eventNames.contains(key)) {
                Analytics.getInstance().logEvent(key, StringDecoder.decode("", ""), source, extra)
            }
        }
    }

    /**
     * Returns at once when no fallback placement was chosen by proceed().
     */
    fun tryShowScanInsert() {
        val adInfo = fallbackAd ?: return
        lifecycleScope.launch {
            // withResumed defers the block until the activity is resumed, so the ad is never shown
            // over a stopped screen.
            lifecycle.withResumed {
                // When canShowInsertAd allows it, a loading dialog is shown first and the ad
                // follows in its callback; otherwise the ad is shown directly.
                if (canShowInsertAd(adInfo)) {
                    showLoadingDialog {
                        showInsertAd(adInfo)
                    }
                } else {
                    showInsertAd(adInfo)
                }
            }
        }
    }

    /**
     * The holder is reset before the parent finishes, so openResultPage and finishWithTimeout also
     * reset it.
     */
    public override fun finish() {
        resourceHolder?.reset()
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Release happens after the parent's onDestroy, as the last step of teardown.
     */
    public override fun onDestroy() {
        super.onDestroy()
        resourceHolder?.release()
    }

    /**
     * Loads synchronously and shows only on a success result; any other result shows nothing.
     */
    fun showInsertAd(adInfo: AdInfo) {
        val request = AdsProviderRequest(this, adInfo)
        val result = AdManagerHelper.loadAd(request)
        var isImpression = false
        if (result is AdsProviderResult.AdsProviderSuccess) {
            val item = result.value
            item.show(this, adInfo) { }
            isImpression = true
        }
        // isActive records whether an impression was actually started: true on success, false
        // otherwise.
        this.isActive = isImpression
    }

    /**
     * Intent extra keys read in initView() for auto-start and the second source.
     */
    companion object {
        @JvmField
        val EXTRA_AUTO_START: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_SOURCE2: String = StringDecoder.decode("", "")
    }
}
