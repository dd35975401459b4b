/*
 * RecyclerView adapter that shows a list of strings, one TextView per row, and reports zero items
 * when the list is null. Each bound row's text view gets a ClickDispatcher built from 1, this
 * adapter and the holder.
 */
package com.lemon.cleaner.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.base.ClickDispatcher

import com.lemon.clean.antivirus.luckygo.R

class StringListAdapter(private val context: Context?, items: ArrayList<String>?) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {
    var clickListener: OnPositionClickListener? = null
    val items: List<String>? = items

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // Reads by bindingAdapterPosition rather than the position argument; binding only happens
        // when getItemCount is above zero, so items is non-null here.
        val item = items!![holder.bindingAdapterPosition]
        holder.textView.setText(item)
        holder.textView.setOnClickListener(ClickDispatcher(1, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.co, parent, false)
        return StringViewHolder(v)
    }

    interface OnPositionClickListener {
        fun onPositionClick(position: Int)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class StringViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.id)

    }
}
