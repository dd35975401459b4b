/*
 * Each String item becomes a row holding its own grid RecyclerView. The column count is parsed
 * from a string resource and passed to both the GridLayoutManager and a new GridAdapter, so the
 * margin logic matches the layout.
 */
package com.lemon.cleaner.app.main.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext
import binding.CsBinding

class NestedGridAdapter protected constructor() : BaseBindingAdapter<String, CsBinding>(AppContext.get(), null) {
    override fun bindItem(binding: CsBinding, item: String, holder: BindingViewHolder<CsBinding>, pos: Int) {
        binding.recyclerView.apply {
            // toInt throws NumberFormatException if the resource is not a plain integer.
            val count = context.getString(R.string.mb).toInt()
            layoutManager = GridLayoutManager(context, count)
            adapter = GridAdapter(null, count, this@NestedGridAdapter.context)
        }
    }

    override fun getItemLayoutRes(itemType: Int): Int {
        return R.layout.cs
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
