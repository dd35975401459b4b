/*
 * Binds a list of recommendation cards, where each item's layoutType picks both the layout and the
 * binding. Type 0 shows a card with an icon, texts and click handlers, type 1 hosts a single ad,
 * and type 2 binds nothing. The ad request runs in the owner's lifecycle scope and is guarded by
 * adRequested, so only one request runs at a time. adView must be assigned before any type 1 item
 * binds. setItemsEnabled changes the enabled state that the ad container picks up on its next
 * bind.
 */
package com.lemon.cleaner.app.fc.ui.result

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.ui.cards.CardItem

import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.advertising.provider.AdsProviderResult.AdsProviderFailure
import com.advertising.provider.AdsProviderResult.AdsProviderSuccess
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.reportEvent
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.DpUtils

import binding.D4Binding
import binding.D5Binding

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ResultRecommendCardAdapter(
        list: MutableList<CardItem>?,
        context: Context?,
        owner: ResultActivity
    ) : BaseBindingAdapter<CardItem, ViewDataBinding>(context!!, list) {
        private val lifecycleOwner: LifecycleOwner = owner
        /**
         * True while an ad request is in flight or after an ad was fetched. It is reset to false
         * when loading or fetching fails, so the next bind of a type 1 item tries again.
         */
        var adRequested = false
            private set
        /**
         * The placement passed to every ad request and to the ad bind. It is read with !!, so it
         * must be non-null whenever a type 1 item binds.
         */
        var adView: AdInfo? = null

        /**
         * 是否允许卡片/按钮可点击，默认 true。
         */
        var itemsEnabled = true
            private set

        override fun getItemLayoutRes(viewType: Int): Int {
            // Types 1 and 2 share the d4 layout, and every other type, including 0, uses d5. This
            // must agree with the casts in bindItem; for example, a layoutType 3 item would
            // inflate d5 but bind nothing.
            return if (viewType == 1 || viewType == 2) {
                R.layout.d4
            } else {
                R.layout.d5
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return item.layoutType
        }

        override fun bindItem(binding: ViewDataBinding, data: CardItem, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
            val item = data
            when (item.layoutType) {
                0 -> {
                    val b = binding as D5Binding
                    b.cardIcon.setImageResource(item.iconRes)
                    b.cardTitle.setText(item.titleRes)
                    b.cardSummary.setText(item.summaryRes)
                    b.cardAction.setText(item.actionRes)
                    // Both listeners get the same item and binding and are told apart by the last
                    // argument: 0 for the whole card, 1 for the title.
                    b.root.setOnClickListener(ConditionalClickListener(item, binding, 0))
                    b.cardTitle.setOnClickListener(ConditionalClickListener(item, binding, 1))
                }
                1 -> {
                    binding as D4Binding
                    // This runs on every bind, before the request guard, so a rebind triggered by
                    // setItemsEnabled updates the container even when no new ad is requested.
                    applyAdsEnabled(binding, itemsEnabled)
                    if (!adRequested) {
                        // The flag is set before launching so that another bind while the
                        // coroutine runs does not start a second request.
                        adRequested = true
                        lifecycleOwner.lifecycleScope.launch {
                            val request = AdsProviderRequest(context, adView!!)
                            val adInfo = request.adInfo
                            reportEvent(adInfo)
                            val adManager = AdManagerHelper.adManager
                            // 已有加载好的广告时跳过加载
                            val loadResult: AdsProviderResult<Unit> = if (AdsProviderHelper.cachedCount(adManager, adInfo.type) > 0) {
                                AdsProviderSuccess(Unit)
                            } else {
                                // Starts loading, then suspends until the ad flow for this type
                                // emits its first value. If the flow completes without emitting,
                                // loaded is null, which becomes a failure carrying 8 and is
                                // reported.
                                adManager.provider.load(request)
                                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo)
                                val loadFlow = AdsProviderHelper.adFlow(adManager, adInfo.type)
                                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo
                                        + StringDecoder.decode("", ""))
                                val loaded = loadFlow.firstOrNull()
                                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + request.adInfo
                                        + StringDecoder.decode("", "") + loaded)
                                val result: AdsProviderResult<Unit> = if (loaded == null) {
                                    AdsProviderFailure(8)
                                } else {
                                    AdsProviderSuccess(Unit)
                                }
                                if (result is AdsProviderFailure) {
                                    reportEventWithResult(request.adInfo, result)
                                }
                                result
                            }
                            // On any failed load the guard is released, so a later bind retries
                            // the whole sequence.
                            if (loadResult !is AdsProviderSuccess) adRequested = false
                            if (loadResult is AdsProviderSuccess) {
                                // Load succeeded, now fetch the ad.
                                val fetchResult = AdManagerHelper.adManager.getAd<AdItem>(AdsProviderRequest(context, adView!!))
                                if (fetchResult is AdsProviderSuccess) {
                                    (binding.adContainer.layoutParams as? RecyclerView.LayoutParams)?.run {
                                        bottomMargin = DpUtils.dp2px(6f)
                                        topMargin = DpUtils.dp2px(6f)
                                        binding.adContainer.requestLayout()
                                    }
                                    val adItem = fetchResult.value as AdItem
                                    val placement = adView!!
                                    // isAtLeast(INITIALIZED) is false only for DESTROYED. The ad
                                    // is therefore registered as a lifecycle observer and bound
                                    // unless the owner is already destroyed, in which case the
                                    // state is only logged.
                                    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                                        lifecycleOwner.lifecycle.addObserver(adItem)
                                        adItem.bind(binding.adContainer, placement)
                                    } else {
                                        Logger.log(StringDecoder.decode("", "") + StringDecoder.decode("", "")
                                                + lifecycleOwner.lifecycle.currentState)
                                    }
                                }
                                // The flag stays true only if the fetch succeeded, so a failed
                                // fetch after a successful load lets the next bind try again.
                                adRequested = (fetchResult is AdsProviderSuccess)
                            }
                        }
                    }
                }
                2 -> {
                    binding as D4Binding
                }
            }
        }

        /**
         * 设置广告容器及其子视图的可点击性。
         */
        private fun applyAdsEnabled(binding: D4Binding, enabled: Boolean) {
            setDisabledRecursive(binding.adContainer, enabled)
        }

        /**
         * 设置卡片与按钮可点击性；广告已请求成功时刷新列表。
         */
        fun setItemsEnabled(enabled: Boolean) {
            itemsEnabled = enabled
            // With no requested ad there is no rebind, and the new value is read the next time
            // items bind.
            if (adRequested) notifyDataSetChanged()
        }

        /** 递归 setEnabled，跳过 id 在 excludeIds 中的视图。 */
        fun setDisabledRecursive(view: View?, enabled: Boolean, vararg excludeIds: Int) {
            if (view == null) return
            if (view is ViewGroup) {
                if (!containsId(view.id, *excludeIds)) view.isEnabled = enabled
                for (i in 0 until view.childCount) {
                    val c = view.getChildAt(i)
                    if (c is ViewGroup) {
                        if (!containsId(c.id, *excludeIds)) c.isEnabled = enabled
                        setDisabledRecursive(c, enabled, *excludeIds)
                    } else {
                        if (!containsId(c.id, *excludeIds)) c.isEnabled = enabled
                    }
                }
            } else {
                if (!containsId(view.id, *excludeIds)) view.isEnabled = enabled
            }
        }

        /**
         * A linear scan over the excluded ids; when none are given it returns false, so nothing is
         * skipped.
         */
        private fun containsId(id: Int, vararg excludeIds: Int): Boolean {
            for (i in excludeIds) {
                if (i == id) return true
            }
            return false
        }
    }
