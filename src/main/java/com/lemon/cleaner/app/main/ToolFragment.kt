/*
 * Builds the tool screen's card list and shows it in a RecyclerView. initViews asks CardBuilder
 * for its settings, turns each configured card type into a card object, and keeps only cards worth
 * showing. It then hands the list to ToolAdapter and sizes a spacer view to the status bar height.
 * onResume sends a statistics event and starts loading a native ad for nativePlacement9 each time
 * the fragment comes back to the foreground.
 */
package com.lemon.cleaner.app.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.base.BaseFragment
import com.lemon.cleaner.app.main.adapter.ToolAdapter
import com.advertising.provider.AdsProviderRequest
import app.page.AppListPage
import app.page.SourcePage
import app.card.BaseCard
import app.card.CardBuilder
import app.card.CardList
import app.card.EmptyCard
import app.card.GroupListItem
import app.card.JunkCard
import app.card.OtherItem
import app.card.PhoneCard
import app.card.RecentItem
import app.card.TabletCard
import binding.C6Binding

class ToolFragment : BaseFragment<C6Binding>() {
    var adapter: ToolAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.c6
    }

    override fun initViews(savedInstanceState: Bundle?) {


        // The !! throws if the fragment is not attached to an activity when views are initialised.
        var activity = getActivity()!!
        var cardBuilder = CardBuilder(activity)


        var cardList = ArrayList<BaseCard>()
        var cardSettings = cardBuilder.settings

        // Cards appear in the same order as cardSettings.cardTypes, minus the skipped types and
        // any card that turns out empty.
        for (i in 0 until cardSettings.cardTypes.size) {
            var cardType = cardSettings.cardTypes.get(i)
            if (cardType == CardBuilder.MODE_6 || cardType == CardBuilder.MODE_5) {
                continue
            }
            var cardActivity = cardBuilder.activity
            // Each type maps to one card class, and any type not listed falls back to CardList.
            // For example, MODE_7 gives a PhoneCard, while an unknown value gives a CardList built
            // from the same settings.
            var baseCard: BaseCard = if (cardType == CardBuilder.MODE_1){
                CardList(cardActivity, cardSettings)
            } else if (cardType == CardBuilder.MODE_2){
                GroupListItem(cardActivity, cardSettings)
            }  else if (cardType == CardBuilder.MODE_3){
                JunkCard(cardActivity, cardSettings)
            }  else if (cardType == CardBuilder.MODE_4){
                EmptyCard(cardActivity)
            }  else if (cardType == CardBuilder.MODE_5){
                AppListPage(cardActivity, cardSettings)
            } else  if (cardType == CardBuilder.MODE_6){
                SourcePage(cardActivity, cardSettings)
            } else if (cardType == CardBuilder.MODE_7){
                PhoneCard(cardActivity, cardSettings)
            } else if (cardType == CardBuilder.MODE_8){
                OtherItem(cardActivity, cardSettings)
            } else if (cardType == CardBuilder.MODE_9){
                RecentItem(cardActivity, cardSettings)
            } else  if (cardType == CardBuilder.MODE_10){
                TabletCard(cardActivity, cardSettings)
            } else {
                CardList(cardActivity, cardSettings)
            }

            if (baseCard is EmptyCard) {
                // 如果是EmptyCard, 则直接添加到列表
                cardList.add(baseCard)
            } else {
                // 其他卡片, 判断列表是否为空, 非空才添加到列表
                if (baseCard.getItems().isNotEmpty()) {
                    cardList.add(baseCard)
                }
            }

        }

        // The adapter is built only after the loop, so it receives the finished, already filtered
        // list.
        adapter = ToolAdapter(cardList, context!!, getViewLifecycleOwner())
        binding!!.p.setLayoutManager(LinearLayoutManager(context))
        // Stable ids must be turned on before setAdapter, because RecyclerView throws
        // IllegalStateException if this changes while the adapter already has observers.
        adapter?.setHasStableIds(true)
        binding!!.p.setAdapter(adapter)
        // With no item animator, notifyItemChanged rebinds a row in place without the default
        // change animation.
        binding!!.p.setItemAnimator(null)
        // The cast requires q's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        var layoutParams: LinearLayout.LayoutParams = binding!!.q.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = com.lemon.cleaner.lib.utils.ScreenUtils.getStatusBarHeight(context!!)
        binding!!.q.layoutParams = layoutParams
        if (adapter != null && resumed) {
            // Rebinds only position 1, passing false as the change payload.
            adapter?.notifyItemChanged(1, false)
        }
    }

    override fun onResume() {
        super.onResume()
        com.lemon.cleaner.app.tool.StatisticsReporter.sendFlaggedEvent("", false)
        AdManagerHelper.adManager
            .provider
            .load(AdsProviderRequest(requireContext(), AdPlacements.nativePlacement9))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
