/*
 * Loads the primary interstitial ad once the activity is resumed and shows it if loading succeeds.
 * It records in adWaiting whether an ad was shown, which ResultAnimEndListener checks before
 * trying its own popups.
 */
package com.lemon.cleaner.app.fc.ui.result

import androidx.lifecycle.withResumed
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.ads.AdManagerHelper

//页面处于 RESUMED 状态时尝试展示插页广告, 并记录是否已展示
suspend fun ResultActivity.tryShowInsertAd() {

    // withResumed suspends until the lifecycle is at least RESUMED. It then runs the block, which
    // cannot itself suspend.
    this.lifecycle.withResumed {
        val res = AdManagerHelper.loadAd(
            AdsProviderRequest(
                this@tryShowInsertAd,
                this@tryShowInsertAd.viewModel!!.primaryAd
            )
        )
        var ret = false
        if (res is AdsProviderResult.AdsProviderSuccess<*>) {
            ret = true
            (res.value as AdItem).show(
                this@tryShowInsertAd,
                this@tryShowInsertAd.viewModel!!.primaryAd
            ) { }

        }
        // This overwrites any earlier value: it is true only when the load succeeded and show was
        // called, and false otherwise.
        this@tryShowInsertAd.adWaiting = ret
    }
}
