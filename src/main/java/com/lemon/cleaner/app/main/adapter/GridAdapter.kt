/*
 * Binds BaseCard items into CpBinding grid cells and sets each cell's margins from its position,
 * so a grid of spanCount columns gets wider outer gutters and extra top space on its first row.
 * The spacing values are read lazily, once per adapter. The layout always comes from
 * getItemLayoutRes, and each item's id is its position.
 */
package com.lemon.cleaner.app.main.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.card.BaseCard
import com.ironsource.mediationsdk.a0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import binding.CpBinding
import com.lemon.cleaner.lib.log.Logger
import java.util.ArrayList

class GridAdapter(
    mList: ArrayList<BaseCard>?,
    val spanCount: Int,
    context: Context
) :
    BaseBindingAdapter<BaseCard, CpBinding>(context, mList) {
    @get:JvmName("lazySpacing")
    private val spacing by lazy(a0_2<Int>(10))
    private val headerTopMargin by lazy(a0_2<Int>(11))
    private val itemTopMargin by lazy(a0_2<Int>(12))
    private val rowLimit by lazy(a0_2<Int>(13))

    override fun bindItem(binding: CpBinding, item: BaseCard, holder: BindingViewHolder<CpBinding>, pos: Int) {

        // an item without an icon is shown blank
        if (item.getIconRes() == 0) {
            binding.icon.setImageResource(0)
            binding.title.setText("")
            binding.subtitle.setText("")
        } else {
            binding.icon.setImageResource(item.getIconRes())
            binding.title.setText(item.getTitleRes())
            binding.title.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Only cards with an icon get a click listener here, tagged 0.
            binding.root.setOnClickListener(CheckClickListener(item, 0))
        }

        Logger.channel.setTag(StringDecoder.decode("", ""))
        Logger.channel.log("$pos${spanCount}${spacing}")

        // Checking spanCount > 0 keeps pos % spanCount from dividing by zero.
        if (spanCount > 0 && spacing > 0) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // With spanCount 3 and spacing 8, pos 3 gives mod 0 (start 16, end 8), pos 4 gives
                // 8 and 8, and pos 5 gives mod 2 (start 8, end 16), so the outer edges get double
                // gutters. With spanCount 1, mod is 0 every time, so the first branch always wins.
                val mod = pos % spanCount
                var end = 0
                when (mod) {
                    0 -> {
                        it.marginStart = spacing * 2
                        end = spacing
                    }
                    spanCount - 1 -> {
                        it.marginStart = spacing
                        end = spacing * 2
                    }
                    else -> {
                        it.marginStart = spacing
                        end = spacing
                    }
                }
                it.marginEnd = end
                binding.root.layoutParams = it
            }
        }

        if (headerTopMargin > 0)
            (binding.header.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Positions 0 to rowLimit-1 count as the first row. For example, rowLimit 3 gives
                // the header margin to positions 0, 1 and 2, and 0 to every later position.
                it.topMargin = if (pos <= rowLimit - 1) headerTopMargin else 0
                binding.header.layoutParams = it
            }
        if (itemTopMargin > 0)
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Unlike the header, cells past the first row keep their current top margin
                // instead of being reset to 0.
                it.topMargin = if (pos <= rowLimit - 1) itemTopMargin else it.topMargin
                binding.root.layoutParams = it
            }
    }

    override fun getItemLayoutRes(itemType: Int): Int {
        return R.layout.cp
    }

    fun getSpacing(): Int = spacing

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
