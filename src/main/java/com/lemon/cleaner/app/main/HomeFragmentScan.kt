/*
 * Builds a home screen that stacks a grid of cards, and optionally an icon-and-text list, into one
 * RecyclerView, then copies a StatusViewModel's current values onto the header views. initViews
 * must run before onResume, because it creates dataLoader, gridAdapter and scanViewModel, which
 * onResume dereferences with !!. On each resume the grid is rebuilt from settings and the status
 * is set to 3 if it isn't already. Three click targets share ScanClickListener and are told apart
 * by the index 0, 1 or 2.
 */
package com.lemon.cleaner.app.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.adjust.Analytics
import app.card.CardBuilder
import app.card.StatusViewModel
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.adapter.GridAdapter
import com.lemon.cleaner.app.main.adapter.IconTextAdapter
import binding.C5Binding
import mainui.ScanClickListener

class HomeFragmentScan : BaseHomeFragment<C5Binding>() {
    var gridAdapter: GridAdapter? = null
    var scanViewModel: StatusViewModel? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Reading this before initViews throws UninitializedPropertyAccessException.
     */
    lateinit var dataLoader: CardBuilder

    override fun getLayoutId(): Int {
        return R.layout.c5
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val adapter = ConcatAdapter()
        val activity = requireActivity()
        dataLoader = CardBuilder(activity)
        val cards = this.dataLoader.buildCards(this.dataLoader.settings.cards)

        val columnsText = getString(R.string.mb)
        // The string resource must hold digits, or toInt throws NumberFormatException; for
        // example, "2" gives a two-column grid.
        val columns = columnsText.toInt()
        val manager = GridLayoutManager(context, columns)
        binding!!.recyclerView.layoutManager = manager
        // Stable ids let RecyclerView match rows across later replaceItems calls.
        gridAdapter = GridAdapter(cards, columns, requireContext()).also { it.setHasStableIds(true) }
        adapter.addAdapter(gridAdapter!!)

        // The span lookup and the bottom list are added only when loadCards returns items.
        // Otherwise every grid cell keeps the default span of 1.
        if (dataLoader.loadCards().isNotEmpty()) {
            manager.spanSizeLookup = HomeFragmentGuide.SpanSizeLookup(adapter, columns)
            val bottomCards = dataLoader.loadCards()
            val bottomAdapter = IconTextAdapter(requireContext(), bottomCards)
            bottomAdapter.setHasStableIds(true)
            adapter.addAdapter(bottomAdapter)
        }
        binding!!.recyclerView.adapter = adapter
        // A zero add duration makes inserted rows appear without a fade.
        binding!!.recyclerView.itemAnimator!!.addDuration = 0
        (binding!!.recyclerView.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false //点击item 做闪烁动画
        // NewInstanceFactory needs StatusViewModel to have a no-argument constructor. The model is
        // scoped to this fragment.
        scanViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StatusViewModel::class.java)
        binding?.scanButton?.setOnClickListener(ScanClickListener(this, 0))
        // Setting the lifecycle owner lets binding expressions observe LiveData.
        binding!!.setLifecycleOwner(this)
    }

    override fun onResume() {
        super.onResume()
        // The grid is rebuilt on every resume, so card settings changed elsewhere show up.
        gridAdapter!!.replaceItems(dataLoader.buildCards(dataLoader.settings.cards))
        val status = scanViewModel!!.statusLive.value
        // The status is set, and the event logged, only when the status isn't already 3, so later
        // resumes at 3 log nothing.
        if (status == null || status != 3) {
            scanViewModel!!.setStatus(3)
            Analytics.getInstance().logEvent("", "", StringDecoder.decode("", ""))
        }
        // Each view changes only when its value is non-null; otherwise it keeps its earlier
        // content.
        scanViewModel!!.iconLive.value?.let {
            binding?.iconView!!.setBackgroundResource(it)
        }
        binding?.scanCard?.setOnClickListener(
            ScanClickListener(
                this,
                1
            )
        )
        scanViewModel?.titleLive?.value?.let {
            binding?.titleText?.setText(it)
        }
        scanViewModel?.summaryLive?.value?.let {
            binding?.summaryText?.setText(it)
        }
        scanViewModel?.labelLive?.value?.let {
            binding?.labelView!!.setBackgroundResource(it)
        }

        binding?.labelView?.setOnClickListener(
            ScanClickListener(
                this,
                2
            )
        )
        // The label is hidden exactly when the idle layout and hint are shown, because all three
        // depend on status 0.
        binding?.labelView?.run {
            visibility =
                if (scanViewModel?.statusLive?.value == 0) View.GONE else View.VISIBLE
        }
        scanViewModel?.colorLive?.value?.let {
            binding?.colorText?.setText(it)
        }

        binding?.idleLayout?.run {
            visibility =
                if (scanViewModel?.statusLive?.value == 0) View.VISIBLE else View.GONE
        }
        binding?.idleHint?.run {
            visibility =
                if (scanViewModel?.statusLive?.value == 0) View.VISIBLE else View.GONE
        }
    }
}
