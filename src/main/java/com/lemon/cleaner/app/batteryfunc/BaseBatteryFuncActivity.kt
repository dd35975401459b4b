/*
 * Base activity for battery feature pages. It tries to show an insert ad when the page opens and
 * again on back press, logs page entry to analytics, and reports entries that arrive with a push
 * extra. Subclasses supply the page tag and the ad placement that every ad call here uses. The
 * `insertShown` field ties the calls together: `showInsertAd` sets it after each attempt, and
 * `onBackPressed` makes no further attempt while it is true. `tryShowInsert` waits until the page
 * is resumed before showing anything.
 */
package com.lemon.cleaner.app.batteryfunc

import app.adjust.Analytics
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import app.base.BaseBindingActivity
import callback.DismissCallback
import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.cleaner.app.SortOrder
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.fc.device.activity.DeviceInfoActivity
import com.lemon.cleaner.app.push.PushReporter
import com.lemon.cleaner.lib.utils.AdsUtils
import kotlinx.coroutines.launch
import com.lemon.cleaner.lib.log.Logger
import storage.FileStore

abstract class BaseBatteryFuncActivity<BINDING : ViewDataBinding> : BaseBindingActivity<BINDING>() {
    abstract fun getPageTag(): String
    abstract fun getAdPlacement(): AdInfo

    /**
     * Flag indicating whether the last attempt to show the insert ad succeeded.
     */
    var insertShown: Boolean = false

    /**
     * ID of the page. It is a lazy property.
     */
    val pageId: Lazy<String> = lazy { SwitchingSupplier<String>(this, 2).invoke() as String }

    /**
     * `DeviceInfoActivity` subclasses skip the entry event in `initView`; every other subclass
     * logs it unless it overrides this.
     */
    open fun shouldLogEntry(): Boolean = this !is DeviceInfoActivity

    final override fun onBackPressed() {
        val interceptEnable = AdsUtils.isHit(FileStore.getInt(8, "key_back_insert_enable_num", null), "AdsProvider", "back insert")
        val hasLoaded = AdManagerHelper.hasLoadedAd(getAdPlacement())
        val logger = Logger
        // The logged line holds the page tag and the three values that decide the branch below, so
        // a back press that shows no ad can be traced.
        logger.log(
            v0_2.q("", "", logger).append(getPageTag())
                .append(StringDecoder.decode("", "")).append(insertShown)
                .append(StringDecoder.decode("", "")).append(interceptEnable)
                .append(StringDecoder.decode("", "")).append(hasLoaded).toString()
        )
        // All three conditions must hold. For example, if `insertShown` is true from the opening
        // attempt, back closes the page at once. When an ad is tried, `super.onBackPressed` runs
        // from the callback, which `showInsertAd` calls whether or not an ad appeared.
        if (!insertShown && interceptEnable && hasLoaded) {
            tryShowInsert { super.onBackPressed() }
        } else {
            super.onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (AdManagerHelper.isEnabled(getAdPlacement())) {
            // A load is requested before the opening attempt, and only for an enabled placement.
            // The empty callback means this attempt only updates `insertShown`.
            AdManagerHelper.adManager.provider.load(AdsProviderRequest(this, getAdPlacement()))
            tryShowInsert { }
        }
        if (shouldLogEntry()) {
            Analytics.getInstance().logEventWithParams(getPageTag(), StringDecoder.decode("", ""), arrayOf(source, pageId.value))
        }
        // Push reporting happens only when this extra is non-blank. A missing token extra falls
        // back to a default value or an empty string, so `reportEvent` never receives null.
        val entry = intent.getStringExtra(StringDecoder.decode("", ""))
        if (!entry.isNullOrBlank()) {
            val intentToken = intent.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
            val category = StringDecoder.decode("", "")
            val intentToken1 = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
            PushReporter.reportEvent(category, entry, intentToken, intentToken1)
        }
    }

    /**
     * Try to show an insert ad once the page is resumed.
     *
     * @param callback Receives whether the insert ad was shown.
     */
    private fun tryShowInsert(callback: (Boolean) -> Unit) {
        // `withResumed` suspends until the lifecycle is at least RESUMED and then runs the block.
        // Because it runs in `lifecycleScope`, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            withResumed {
                // When `canShowInsertAd` returns true, a loading dialog appears first and the ad
                // is shown only after that dialog is dismissed. Otherwise the ad is shown
                // immediately.
                if (canShowInsertAd(getAdPlacement())) {
                    showLoadingDialog(object : DismissCallback {
                        override fun onDismiss() {
                            showInsertAd(this@BaseBatteryFuncActivity, callback)
                        }
                    })
                } else {
                    showInsertAd(this@BaseBatteryFuncActivity, callback)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Show an insert ad if one is available.
         *
         * @param callback Receives whether the insert ad was shown.
         */
        fun showInsertAd(activity: BaseBatteryFuncActivity<*>, callback: (Boolean) -> Unit) = activity.run {
            // Only a success result counts as shown, and its value must be an `AdItem` or the cast
            // throws. Any other result skips display but still reaches the callback with `false`.
            val result = AdManagerHelper.loadAd(AdsProviderRequest(this, getAdPlacement()))
            val shown = result is AdsProviderResult.AdsProviderSuccess<*>
            if (shown) {
                ((result as AdsProviderResult.AdsProviderSuccess<*>).value as AdItem).show(this, getAdPlacement(), SortOrder(2))
            }
            // The callback runs before `insertShown` is updated, so code inside it still sees the
            // previous attempt's value.
            callback(shown)
            insertShown = shown
        }
    }
}
