/*
 * Binds each BaseCard into a CqBinding row that shows its icon and title, and makes the whole row
 * clickable through a CheckClickListener tagged 1, where GridAdapter uses 0. Item ids are
 * positions, so they shift when items are inserted or removed.
 */
package com.lemon.cleaner.app.main.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.card.BaseCard
import com.lemon.clean.antivirus.luckygo.R
import binding.CqBinding
import java.util.ArrayList

class IconTextAdapter(mContext: Context, mList: ArrayList<BaseCard>?) : BaseBindingAdapter<BaseCard, CqBinding>(mContext, mList) {
    override fun bindItem(binding: CqBinding, item: BaseCard, holder: BindingViewHolder<CqBinding>, pos: Int) {
        binding.icon.setImageResource(item.getIconRes())
        binding.title.setText(item.getTitleRes())
        binding.root.setOnClickListener(CheckClickListener(item, 1))
    }

    override fun getItemLayoutRes(itemType: Int): Int {
        return R.layout.cq
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
