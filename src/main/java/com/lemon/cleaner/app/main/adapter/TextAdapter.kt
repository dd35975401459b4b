package com.lemon.cleaner.app.main.adapter

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.lemon.clean.antivirus.luckygo.R
import binding.CrBinding

class TextAdapter protected constructor() : BaseBindingAdapter(null, null) {
    override fun bindItem(binding: ViewDataBinding, item: Any, holder: BindingViewHolder, pos: Int) {
        val b = (binding as CrBinding)
        val o = (item as String)
    }

    override fun getItemLayoutRes(itemType: Int): Int {
        return R.layout.cr
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
