/*
 * Decides, for a package name passed by intent, whether to show an interstitial ad before opening
 * that package's system details page. With the boolean extra unset it goes straight to
 * openAppDetailSettings. With it set, it either plays a timed loading dialog that hands its end to
 * a DismissListener, or calls tryShowAd at once. tryShowAd falls back to openAppDetailSettings
 * when no ad is shown, and that method schedules AppProcessStopGuideActivity and then finishes.
 */
package com.lemon.cleaner.app.fc.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.dialog.AdLoadingDialog
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import app.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.FileStore
import callback.DismissCallback

class AppProcessStopAdActivity : BaseActivity() {
    private val logTag: String = StringDecoder.decode("", "")

    @Suppress("UNCHECKED_CAST")
    private val adConfig: AdInfo by lazy(com.ironsource.mediationsdk.a0_2<AdInfo>(7))

    private lateinit var targetPackageName: String
    private var loadingDialog: AdLoadingDialog? = null
    private var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Boot time is wall-clock time minus time since boot: 1,000,000 ms now and 400,000 ms
        // uptime give 600,000. All three values go to the call below before super.onCreate runs.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTimeMillis = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTimeMillis.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ', bootTimeMillis, bootTimeText
        )
        super.onCreate(savedInstanceState)
        val packageExtra = intent.getStringExtra(StringDecoder.decode("", ""))
        // Without a package name the activity closes before targetPackageName is set; every later
        // read of that field is on a path that starts below this check.
        if (packageExtra.isNullOrEmpty()) {
            finish()
            return
        }
        targetPackageName = packageExtra

        val noAccessibility = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (noAccessibility) {
            val adSwitch = AdManagerHelper.getConfig(adConfig)
            if (Logger.isDebug) {
                Logger.error(logTag, StringDecoder.decode("", "") + adConfig)
                Logger.error(logTag, StringDecoder.decode("", "") + adSwitch)
            }
            // All three checks must pass: an ad already loaded, a positive stored loading time,
            // and AdsUtils.isHit on the stored open value.
            val canShowAd =
                if (!AdManagerHelper.hasLoadedAd(adConfig)) {
                    Logger.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adConfig.adId
                    )
                    false
                } else if (FileStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) <= 0) {
                    Logger.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adConfig.adId
                    )
                    false
                } else {
                    AdsUtils.isHit(
                        FileStore.getInt(63, "KEY_SHOW_INSERT_ANIM_OPEN", null),
                        "AdsProvider",
                        "insert anim open"
                    )
                }

            if (canShowAd) {
                if (Logger.isDebug) {
                    Logger.error(logTag, StringDecoder.decode("", ""))
                }
                val dismissCallback = DismissListener(this)

                if (loadingDialog == null) {
                    loadingDialog = AdLoadingDialog()
                }
                val dialog = loadingDialog!!
                // A dialog still open from before is closed first so that show does not add it
                // twice.
                if (dialog.isVisible || dialog.isDialogShowing()) {
                    dialog.dismissAllowingStateLoss()
                }
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))

                // The animator and its listener are made only once, so a repeat start does not
                // stack listeners; a stored time of 3 gives a 3000 ms count from 0 to 100.
                if (progressAnimator == null) {
                    progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                        val currentOpenAdUnlockLoadingTimeMils = FileStore.getInt(
                            2, "KEY_SHOW_INSERT_ANIM_TIME", null) * 1000L
                        duration = currentOpenAdUnlockLoadingTimeMils
                    }
                    progressAnimator?.addListener(DismissAnimatorListener(dismissCallback))
                }
                progressAnimator!!.start()
            } else {
                tryShowAd()
            }
        } else {
            openAppDetailSettings()
        }
    }

    private inner class DismissAnimatorListener(
        private val dismissCallback: DismissCallback?
    ) : AnimatorListenerAdapter() {
        /**
         * The callback fires only if the dialog was still up when the count ended; if it was
         * already dismissed, nothing further happens.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            loadingDialog?.run {
                if (isDialogShowing() || isVisible) {
                    dismissAllowingStateLoss()
                    dismissCallback?.onDismiss()
                }
            }
        }
    }

    /**
     * Shows the ad only when loadAd returns AdsProviderSuccess, whose value is cast to AdItem; any
     * other result goes straight to the settings step.
     */
    fun tryShowAd() {
        val dataProvider = AdManagerHelper.loadAd(AdsProviderRequest(this, adConfig))
        if (Logger.isDebug) {
            Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + dataProvider)
        }
        val showSuccess = dataProvider is AdsProviderResult.AdsProviderSuccess
        if (showSuccess) {
            ((dataProvider as AdsProviderResult.AdsProviderSuccess).value as AdItem)
                .show(this, adConfig, com.ironsource.sdk.controller.a0_2(this, 4))
        }
        if (Logger.isDebug) {
            Logger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + showSuccess)
        }
        if (showSuccess) {
            return
        }
        openAppDetailSettings()
    }

    fun openAppDetailSettings() {
        // A failure to start the settings screen is swallowed, so the guide still follows.
        runCatching {
            startActivity(Intent(StringDecoder.decode("", "")).apply {
                data = Uri.parse(StringDecoder.decode("", "") + targetPackageName)
            })
        }
        // The guide starts 600 ms after the settings request, then this activity closes;
        // lifecycleScope drops the job if the activity is destroyed first.
        lifecycleScope.launch {
            delay(600)
            startActivity(Intent(this@AppProcessStopAdActivity,
                AppProcessStopGuideActivity::class.java))
            finish()
        }
    }

    companion object Launcher {
        const val DEFAULT_FLAGS = 0

        /** Stops [packageName] from the app's settings page; [noAccessibility] shows the interstitial first. */
        @JvmStatic
        fun start(context: android.app.Activity, packageName: String?, source: String?, noAccessibility: Boolean) {
            context.startActivity(
                android.content.Intent(context, AppProcessStopAdActivity::class.java)
                    .putExtra(StringDecoder.decode("", ""), packageName)
                    .putExtra(StringDecoder.decode("", ""), source)
                    .putExtra(StringDecoder.decode("", ""), noAccessibility)
            )
        }
    }
}
