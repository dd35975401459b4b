/*
 * Shows the home screen. initViews builds a card grid from CardBuilder, adds an optional
 * full-width section after it and creates the StatusViewModel. onResume refreshes the cards and
 * picks status 1 or DEFAULT_STATE from the time since a stored timestamp. It then sets the texts,
 * icons and panel visibility from that status. onResume relies on initViews having set adapter,
 * dataProvider and viewModel first, since it reads them through !! and lateinit.
 */
package com.lemon.cleaner.app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.adapter.GridAdapter
import com.lemon.cleaner.app.main.adapter.IconTextAdapter
import com.lemon.cleaner.app.tool.findAdapterAndPosition
import com.lemon.cleaner.lib.utils.StorageUsage
import com.lemon.cleaner.lib.utils.StorageUtils
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.base.BindingViewHolder
import app.card.CardBuilder
import app.card.StatusViewModel
import app.adjust.Analytics
import mainui.HomeClickListener
import binding.C3Binding
import binding.CqBinding
import prefs.Prefs

class HomeFragment : BaseHomeFragment<C3Binding>() {

    @JvmField
    var adapter: GridAdapter? = null
    @JvmField
    var viewModel: StatusViewModel? = null
    /**
     * Set in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataProvider: CardBuilder

    companion object {

        /**
         * Status chosen while the stored interval has not yet passed; status 1 is chosen once it
         * has.
         */
        const val DEFAULT_STATE  = 0

    }

    override fun initViews(bundle: Bundle?) {
        val concatAdapter = ConcatAdapter()
        dataProvider = CardBuilder(requireActivity())
        val data = dataProvider.buildCards(dataProvider.settings.cards)
        // The column count comes from a string resource, so it can differ by resource
        // configuration; a non-numeric value makes toInt throw.
        var column = getString(R.string.mb).toInt()
        val layoutManager = GridLayoutManager(context, column)
        binding!!.recyclerView.layoutManager = layoutManager
        adapter = GridAdapter(data, column, requireContext())
        adapter!!.setHasStableIds(true)
        concatAdapter.addAdapter(adapter!!)
        // Without extra cards no span lookup is set, so every grid card takes the default span of
        // 1, the same span GridSpanLookup would give it.
        if (dataProvider.loadCards().isNotEmpty()) {
            layoutManager.spanSizeLookup = GridSpanLookup(concatAdapter, column)
            val extraAdapter: RecyclerView.Adapter<BindingViewHolder<CqBinding>> =
                IconTextAdapter(
                    requireContext(),
                    dataProvider.loadCards()
                )
            extraAdapter.setHasStableIds(true)
            concatAdapter.addAdapter(extraAdapter)
        }
        binding!!.recyclerView.adapter = concatAdapter

        // With no change duration and change animations off, item updates from replaceItems in
        // onResume are redrawn without the default cross-fade; the cast throws if the animator
        // isn't a SimpleItemAnimator.
        binding!!.recyclerView.itemAnimator!!.changeDuration = 0
        (binding!!.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // NewInstanceFactory builds StatusViewModel through its no-argument constructor, scoped to
        // this fragment, so its LiveData values outlive configuration changes and later resumes
        // reuse them.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            StatusViewModel::class.java
        )
        binding?.topButton?.setOnClickListener(HomeClickListener(this,3))
        binding!!.setFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Cards are rebuilt on every resume, so changes to settings.cards show up after returning
        // to the screen.
        adapter!!.replaceItems(
            dataProvider.buildCards(dataProvider.settings.cards)
        )
        // Example: stored 1000, now 5000 and interval 3000 give elapsed 4000, which exceeds the
        // interval, so status 1 is chosen; elapsed 2000 would choose DEFAULT_STATE.
        val elapsed: Long = System.currentTimeMillis() - Prefs.getLong(StringDecoder.decode("", ""))
        if (elapsed > Prefs.getInterval()) {
            // The status is set and the analytics call is made only when the status actually
            // changes, so repeated resumes in one state send nothing.
            if (viewModel!!.statusLive.value == null ||
                viewModel!!.statusLive.value != 1
            ) {
                viewModel!!.setStatus(1)
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
            }
        } else {
            if (viewModel!!.statusLive.value == null ||
                viewModel!!.statusLive.value != DEFAULT_STATE
            ) {
                viewModel!!.setStatus(DEFAULT_STATE)
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
            }
        }
        viewModel!!.iconLive.value?.let {
            binding?.statusBackground!!.setBackgroundResource(it)
        }
        // The status panel shows in states 0 and 1 and hides for a null or any other status.
        binding?.statusPanel?.visibility = if (viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == DEFAULT_STATE ||
            viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == 1
        ) View.VISIBLE else View.GONE

        // Each text LiveData is created and filled only on the first resume for this ViewModel;
        // later resumes reuse the cached value instead of recomputing it.
        binding?.countText?.text =
            viewModel?.let {
                if (it.titleTextLive == null) {
                    it.titleTextLive = androidx.lifecycle.MutableLiveData()
                    (StorageUsage.count().toString()).also { text ->
                        it.titleTextLive!!.setValue(text)
                    }
                }
                it.titleTextLive!!.value
            }
        // Used size is total minus available; for example, total 100 and available 40 format 60.
        binding?.usedSizeText?.text =
            viewModel?.let {
                if (it.subtitleTextLive == null) {
                    it.subtitleTextLive = androidx.lifecycle.MutableLiveData()
                    val total = StorageUtils.getTotalSize()
                    val available = StorageUtils.getAvailableSize()
                    val totalText = FormatUtils.formatTrashSize(total)
                    (FormatUtils.formatTrashSize(total - available)).also { text ->
                        it.subtitleTextLive!!.setValue(text)
                    }
                }
                it.subtitleTextLive!!.value
            }
        // Shows a slash before the formatted total, which forms a used/total pair with
        // usedSizeText.
        binding?.totalSizeText?.text =
            viewModel?.let {
                if (it.buttonTextLive == null) {
                    it.buttonTextLive = androidx.lifecycle.MutableLiveData()
                    val total = StorageUtils.getTotalSize()
                    val available = StorageUtils.getAvailableSize()
                    val totalText = FormatUtils.formatTrashSize(total)
                    FormatUtils.formatTrashSize(total - available)
                    ("/$totalText").also { text ->
                        it.buttonTextLive!!.setValue(text)
                    }
                }
                it.buttonTextLive!!.value
            }
        // The icon LiveData starts as iconWarn. The let result is what also receives, and it is
        // null when viewModel is null, so no image is set then.
        viewModel?.let {
            if (it.subtitleIconLive == null) {
                it.subtitleIconLive = androidx.lifecycle.MutableLiveData()
                it.subtitleIconLive!!.setValue(it.iconWarn)
            }
            it.subtitleIconLive!!.value
        }.also {
            if (it != null) {
                binding?.statusIcon!!.setImageResource(it)
            }
        }

        binding?.statusPanel?.setOnClickListener(HomeClickListener(this,DEFAULT_STATE))
        // The status icon accepts clicks in every state except DEFAULT_STATE.
        binding?.statusIcon?.isClickable = !(viewModel?.statusLive?.value != null &&
                viewModel?.statusLive?.value == DEFAULT_STATE)
        // The status icon's visibility changes only when the fo string differs from the decoded
        // value; otherwise the layout's setting stays.
        if (!TextUtils.equals(getString(R.string.fo),
                StringDecoder.decode("", ""))) {
            binding?.statusIcon?.visibility = if (viewModel?.statusLive?.value != null &&
                viewModel?.statusLive?.value == DEFAULT_STATE ||
                viewModel?.statusLive?.value != null &&
                viewModel?.statusLive?.value == 1
            ) View.GONE else View.VISIBLE
        }
        binding?.statusIcon?.setOnClickListener(HomeClickListener(this,1))

        // The normal panel is the complement of the status panel: gone in states 0 and 1, visible
        // otherwise.
        binding?.normalPanel?.visibility = if (viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == DEFAULT_STATE ||
            viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == 1
        ) View.GONE else View.VISIBLE
        viewModel?.titleLive?.value?.let {
            binding?.titleText?.setText(it)
        }
        viewModel?.summaryLive?.value?.let {
            binding?.summaryText?.setText(it)
        }
        viewModel?.labelLive?.value?.let {
            binding?.actionButton!!.setBackgroundResource(it)
        }
        binding?.actionButton?.setOnClickListener(HomeClickListener(this,2))
        // The action button hides only in DEFAULT_STATE, while the hint and badge below show only
        // in that state.
        binding?.actionButton?.visibility = if (viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == DEFAULT_STATE
        ) View.GONE else View.VISIBLE

        viewModel?.colorLive?.value?.let {
            binding?.actionText?.setText(it)
        }
        binding?.hintView?.visibility = if (viewModel?.statusLive?.value != null &&
            viewModel?.statusLive?.value == DEFAULT_STATE
        ) View.VISIBLE else View.GONE
        // This line skips the null check the lines above use, but a null status never equals 0, so
        // the result is the same.
        binding?.badgeView?.visibility = if (viewModel?.statusLive?.value == DEFAULT_STATE) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.c3
    }

    // Grid cards take a single span, items of the other adapters fill the whole row
    class GridSpanLookup(
        private val concatAdapter: ConcatAdapter,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Items whose adapter from findAdapterAndPosition is a GridAdapter take one span; any
         * other adapter, or a null result, takes the full row, for example 1 of 4 columns versus
         * all 4.
         */
        override fun getSpanSize(position: Int): Int {
            return concatAdapter.findAdapterAndPosition(position)?.first.let {
                if (it is GridAdapter)
                    1
                else spanCount
            }
        }
    }
}
