/*
 * Builds the home page from two parts. The card list is a ConcatAdapter: first a grid of feature
 * cards, padded with filler cards to full rows when R.bool.m is set, then an icon-and-text list
 * when there are bottom cards. SpanSizeLookup gives grid items one column and every other item a
 * full row. The guide below is a ViewPager2 of animation pages, one per allowed key in
 * Constants.keys, with tab titles taken from the same keys in the same order. showAlert stands
 * apart: it creates and selects the card for a title and logs an event.
 */
package com.lemon.cleaner.app.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.adjust.Analytics
import app.card.BaseCard
import app.card.CardBuilder
import app.card.TabFragmentAdapter
import com.applovin.mediation.nativeAds.a_2
import com.google.android.material.tabs.TabLayoutMediator
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.Constants
import com.lemon.cleaner.app.StringDecoder
import app.base.ClickDispatcher
import com.lemon.cleaner.app.main.adapter.GridAdapter
import com.lemon.cleaner.app.main.adapter.IconTextAdapter
import com.lemon.cleaner.app.main.guide.CleanScanAnimFragment
import com.lemon.cleaner.app.main.guide.SimilarPhotoCleanAnimFragment
import com.lemon.cleaner.app.main.guide.VirusScanAnimFragment
import com.lemon.cleaner.app.tool.findAdapterAndPosition
import com.lemon.cleaner.lib.utils.AppContext
import app.config.FeatureConfig
import binding.C4Binding
import mainui.HomePagerAdapter

class HomeFragmentGuide : BaseHomeFragment<C4Binding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.c4
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding!!) {
            val activity = requireActivity()
            val dataLoader = CardBuilder(activity)
            val adapter = ConcatAdapter()
            val cards = dataLoader.buildCards(dataLoader.settings.cards)

            val columnsText = getString(R.string.mb)
            // toInt throws NumberFormatException if the resource text is not a whole number, so
            // R.string.mb must hold a plain column count.
            val columns = columnsText.toInt()
            // Fills the last row. With 7 cards and 4 columns the remainder is 3, so one filler
            // card is added, making 8. With 8 cards the remainder is 0 and nothing is added.
            val remainder = cards.size % columns
            val fillLastRow = resources.getBoolean(R.bool.m)
            if (fillLastRow && remainder != 0) {
                repeat(columns - remainder) {
                    cards.add(TabFragmentAdapter(requireActivity()))
                }
            }
            val manager = GridLayoutManager(context, columns)
            recyclerView.layoutManager = manager
            val gridAdapter = GridAdapter(cards, columns, this@HomeFragmentGuide.requireContext())
            // Stable ids let the RecyclerView keep rows across updates, which requires the adapter
            // to return an id unique to each card.
            gridAdapter.setHasStableIds(true)
            adapter.addAdapter(gridAdapter)
            // The lookup is asked position by position against the ConcatAdapter, so the bottom
            // adapter added below is covered too.
            manager.spanSizeLookup = SpanSizeLookup(adapter, columns)

            // The bottom list is added after the grid only when there are bottom cards, so it
            // always follows the grid.
            if (dataLoader.loadCards().isNotEmpty()) {
                val bottomCards = dataLoader.loadCards()
                val bottomAdapter = IconTextAdapter(requireContext(), bottomCards)
                bottomAdapter.setHasStableIds(true)
                adapter.addAdapter(bottomAdapter)
            }
            recyclerView.adapter = adapter
            // Rows appear without an add animation and, as set below, update without a change
            // animation.
            recyclerView.itemAnimator!!.addDuration = 0
            (recyclerView.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false //点击item 做闪烁动画

            setLifecycleOwner(this@HomeFragmentGuide)
        }
        getBinding().header.actionButton.setOnClickListener(a_2(this, 15))

        // Keys keep their order from Constants.keys, so fragments, titles and tabs line up by
        // position.
        val titleList = Constants.keys.filter {
            FeatureConfig.isAllowed(it)
        }
        val fragments = titleList.map {
            // Each allowed key must match one of the three branches; any other key throws, and the
            // whole view setup fails.
            when (it) {
                StringDecoder.decode("", "") -> VirusScanAnimFragment()
                StringDecoder.decode("", "") -> CleanScanAnimFragment()
                StringDecoder.decode("", "") -> SimilarPhotoCleanAnimFragment()
                else -> throw IllegalArgumentException(StringDecoder.decode("", "") + it + StringDecoder.decode("", ""))
            }
        }

        val titles = titleList.map {
            when (it) {
                StringDecoder.decode("", "") -> AppContext.get().getString(R.string.fm)
                StringDecoder.decode("", "") -> AppContext.get().getString(R.string.fk)
                StringDecoder.decode("", "") -> AppContext.get().getString(R.string.fl)
                else -> throw IllegalArgumentException(StringDecoder.decode("", "") + it + StringDecoder.decode("", ""))
            }
        }
        getBinding().guide.viewPager.apply {
            // ViewPager2 accepts no limit below 1 other than its default, so an empty list is
            // clamped to 1. A limit equal to the page count keeps every page created.
            offscreenPageLimit = fragments.size.coerceAtLeast(1)
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = HomePagerAdapter(this@HomeFragmentGuide, fragments)
        }
        // With a single page, an extra view in the guide is shown and given a click handler. The
        // id lookup tolerates the view being absent.
        if (fragments.size == 1) {
            getBinding().guide.root.findViewById<View>(R.id.a0e)?.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickDispatcher(14, this@HomeFragmentGuide, titleList))
            }
        }
        // The mediator reads titles by the tab's position, which matches fragments because both
        // lists map titleList.
        TabLayoutMediator(
            getBinding().guide.tabLayout, getBinding().guide.viewPager
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    internal class SpanSizeLookup(
        private val adapter: ConcatAdapter,
        private val spanCount: Int
    ) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions in the grid adapter take one column. Anything else, such as the bottom
            // list's rows or a position findAdapterAndPosition cannot resolve, spans the full row.
            return if (adapter.findAdapterAndPosition(position)?.first is GridAdapter) 1 else spanCount
        }
    }

    /**
     * 创建 title 对应的卡片并选中，同时上报埋点
     */
    fun showAlert(title: String) {
        val activity = requireActivity()
        val card = BaseCard.create(activity, title)
        // create may return null; then nothing is selected, but the event is still logged.
        card?.setSelected(true)
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), title),
            StringDecoder.decode("", "")
        )
    }
}
