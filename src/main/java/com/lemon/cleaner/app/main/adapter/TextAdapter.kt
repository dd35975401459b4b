/*
 * Inflates the cr layout for each String item without binding any data, starting from the
 * application context given by AppContext and no initial list; each item's id is its position.
 */
package com.lemon.cleaner.app.main.adapter

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext
import binding.CrBinding

class TextAdapter protected constructor() : BaseBindingAdapter<String, CrBinding>(AppContext.get(), null) {
    override fun bindItem(binding: CrBinding, item: String, holder: BindingViewHolder<CrBinding>, pos: Int) {
    }

    override fun getItemLayoutRes(itemType: Int): Int {
        return R.layout.cr
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
