/*
 * Shows each folder path string as one row of a RecyclerView, inflating a CfBinding row per holder
 * and writing the path into its tvPath text.
 */
package com.lemon.cleaner.app.filecleaner.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import binding.CfBinding

class FolderAdapter : BaseItemAdapter<String, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder here creates every holder as a
        // BindingViewHolder wrapping a CfBinding.
        holder as BindingViewHolder<CfBinding>
        val item = items[position]
        holder.binding.tvPath.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CfBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder<CfBinding>(binding)
    }
}
