/*
 * Binds cards to a list, and each card shows either a titled grid of tool buttons, three per row,
 * or a native ad slot when the card is an EmptyCard. On every bind the grid is rebuilt: one cell
 * is inflated per tool, padded with blank cells, then packed into new horizontal LinearLayout rows
 * inside toolGrid. The ad path runs as a coroutine on the owner's lifecycleScope. It uses a cached
 * ad if one exists, or else loads one and waits for the first emission. It then fetches the ad,
 * registers it as a lifecycle observer and binds it into adContainer.
 */
package com.lemon.cleaner.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.card.EmptyCard
import app.card.BaseCard
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.ads.reportEvent
import com.lemon.cleaner.app.ads.reportEventWithResult
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.DpUtils
import binding.D6Binding
import binding.D7Binding
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * lifecycleOwner supplies both the coroutine scope for ad loading and the lifecycle that each
 * bound native ad observes.
 */
class ToolAdapter(
    data: ArrayList<BaseCard>?,
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BaseBindingAdapter<BaseCard, D7Binding>(context, data) {
    /**
     * Item ids equal the adapter position, so an id identifies a slot rather than a particular
     * card.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.d7
    }

    override
    /**
     * The local helpers share viewList: dataBinding fills it, showViews lays it out, and show
     * picks between that grid path and the ad path.
     */
    fun bindItem(viewBinding: D7Binding, item: BaseCard, holder: BindingViewHolder<D7Binding>, position: Int) {
        viewBinding as D7Binding
        val viewList = ArrayList<View>()

        fun dataBinding() {
            var count = item.getItems().size
            // 补齐为3的倍数，每行3个
            count += (3 - count % 3) % 3
            // The count is padded up to a multiple of 3. For example, 7 tools give 7 + (3 - 1) % 3
            // = 9, so indexes 7 and 8 become blank cells; 6 tools stay 6.
            for (i in 0 until count) {
                var view: View? = null
                if (i < item.getItems().size) {
                    val toolItem = item.getItems()[i]
                    val binding: D6Binding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.d6, null, false
                    )
                    binding.itemLayout.setOnClickListener(CheckClickListener(toolItem, 2))
                    binding.ivIcon.setImageResource(toolItem.getIconRes())
                    binding.tvName.setText(toolItem.getTitleRes())
                    view = binding.root
                } else {
                    // The blank View fills a cell in the last row so that, with equal weights,
                    // real buttons keep the same width as in full rows.
                    view = View(context)
                }
                viewList.add(view)
            }
        }

        fun showViews() {
            val listLayout = viewBinding.toolGrid
            // The holder's views may be reused, so rows from an earlier bind are cleared before
            // new ones are added.
            if (listLayout.childCount > 0) {
                listLayout.removeAllViews()
            }
            val childCount = viewList.size
            var mod = 3
            var index = -1 // 当前行的索引
            for (i in 0 until childCount) {
                val child = viewList[i]
                val weight = 1f
                var childRow: LinearLayout? = null
                // A new row starts at every third child. index counts rows, and the row is
                // inserted at that position in toolGrid.
                if (i % mod == 0) {
                    index += 1
                    childRow = LinearLayout(listLayout.context)
                    childRow!!.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    listLayout.addView(childRow!!, index)
                }
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Width 0 with weight 1 splits each row's width equally among its three cells
                // after the 4dp margins.
                lp.width = 0
                lp.leftMargin = DpUtils.dp2px(listLayout.context, 4f)
                lp.rightMargin = DpUtils.dp2px(listLayout.context, 4f)
                lp.topMargin = DpUtils.dp2px(listLayout.context, 4f)
                lp.bottomMargin = DpUtils.dp2px(listLayout.context, 4f)

                lp.weight = weight
                child.layoutParams = lp
                // childRow is null for the second and third cells of a row, so the current row is
                // always fetched back by index before adding the child.
                childRow = listLayout.getChildAt(index) as LinearLayout
                childRow.addView(child)
            }
        }

        fun show() {
            // An EmptyCard marks an ad slot, where the title and grid are hidden and only
            // adContainer shows. The title text is set in both cases.
            val isAd = item is EmptyCard
            viewBinding.adContainer.visibility = if (isAd) View.VISIBLE else View.GONE
            viewBinding.toolGrid.visibility = if (isAd) View.GONE else View.VISIBLE
            viewBinding.tvTitle.visibility = if (!isAd) View.VISIBLE else View.GONE
            viewBinding.tvTitle.setText(item.getTitleRes())
            if (isAd) {
                refreshNativeAd(viewBinding)
            } else {
                dataBinding()
                showViews()
            }
        }

        show()
    }

    private fun refreshNativeAd(viewBinding: D7Binding) {
        // A new coroutine is launched on each ad bind. It is tied to the owner's lifecycleScope,
        // so it is cancelled when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val request = AdsProviderRequest(context, AdPlacements.nativePlacement9)
            val placement = request.adInfo
            reportEvent(placement)
            val adCache = AdManagerHelper.adManager
            // 已有缓存的广告时直接使用，否则先加载并等待第一个结果
            val result = if (AdsProviderHelper.cachedCount(adCache, placement.type) > 0) {
                // When the ad cache already holds an ad for this placement type, loading is
                // skipped and treated as success.
                AdsProviderResult.AdsProviderSuccess(Unit)
            } else {
                adCache.provider.load(request)
                Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement)
                val adFlow = AdsProviderHelper.adFlow(adCache, placement.type)
                Logger.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + placement + StringDecoder.decode("", "")
                )
                // This suspends until the ad flow emits once. It yields null if the flow completes
                // without emitting, and that case becomes the failure result below.
                val ad = adFlow.firstOrNull()
                Logger.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + request.adInfo + StringDecoder.decode("", "") + ad
                )
                val loadResult = if (ad == null) {
                    AdsProviderResult.AdsProviderFailure<Unit>(8)
                } else {
                    AdsProviderResult.AdsProviderSuccess(Unit)
                }
                // Only a failed load is reported with its result here; the cached path reports
                // nothing beyond the earlier reportEvent.
                if (loadResult is AdsProviderResult.AdsProviderFailure) {
                    reportEventWithResult(request.adInfo, loadResult)
                }
                loadResult
            }
            if (result is AdsProviderResult.AdsProviderSuccess) {
                val adPlacement = AdPlacements.nativePlacement9
                // A fresh request for the same placement fetches the ad itself, and binding
                // happens only if that call also succeeds.
                val adResult = AdManagerHelper.adManager.getAd<AdItem>(AdsProviderRequest(context, adPlacement))
                if (adResult is AdsProviderResult.AdsProviderSuccess) {
                    val nativeAd = adResult.value
                    // The cast assumes adContainer's parent is a LinearLayout, and a 10dp top
                    // margin is added before the ad is bound.
                    viewBinding.adContainer.layoutParams =
                        (viewBinding.adContainer.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = DpUtils.dp2px(10f)
                        }
                    val adContainer = viewBinding.adContainer
                    // Every lifecycle state except DESTROYED is at least INITIALIZED, so the ad is
                    // registered and bound unless the owner is already destroyed.
                    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        lifecycleOwner.lifecycle.addObserver(nativeAd)
                        nativeAd.bind(adContainer, adPlacement)
                    } else {
                        Logger.error(
                            StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                                lifecycleOwner.lifecycle.currentState
                        )
                    }
                }
            }
        }
    }

}
