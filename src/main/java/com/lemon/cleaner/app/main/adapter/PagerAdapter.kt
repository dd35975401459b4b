package com.lemon.cleaner.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import binding.PagerBinding

class PagerAdapter : BaseItemAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b = PagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<PagerBinding>(b)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val b = (holder.binding as PagerBinding)
        b.viewPager.apply {
            throw NullPointerException()
        }
    }
}
