/*
 * Inflates a PagerBinding for each row, wraps it in a BindingViewHolder, and during binding casts
 * the holder back to reach its viewPager.
 */
package com.lemon.cleaner.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import binding.PagerBinding

class PagerAdapter : BaseItemAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val pagerBinding = PagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<PagerBinding>(pagerBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // After this cast, holder is smart-cast, so its binding can be read directly. This relies
        // on onCreateViewHolder being the only source of holders.
        holder as BindingViewHolder<*>
        val pagerBinding = (holder.binding as PagerBinding)
        pagerBinding.viewPager.apply {
            throw NullPointerException()
        }
    }
}
