/*
 * Shows one button row: the init block seeds the list with a single entry, each holder is a
 * BindingViewHolder over an inflated ButtonBinding, and binding sets the button's click listener
 * from that holder.
 */
package com.lemon.cleaner.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.a_2
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import binding.ButtonBinding

class ButtonAdapter : BaseItemAdapter<String, RecyclerView.ViewHolder>() {
    init {
        items = listOf("")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val buttonBinding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<ButtonBinding>(buttonBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BindingViewHolder; any other
        // holder type would throw ClassCastException.
        holder as BindingViewHolder<*>
        val buttonBinding = (holder.binding as ButtonBinding)
        buttonBinding.button.setOnClickListener(a_2(holder, 16))
    }
}
