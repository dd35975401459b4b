/*
 * A RecyclerView adapter whose rows are inflated from R.layout.cd, with each holder looking up the
 * ImageView iv_app_icon.
 */
package com.lemon.cleaner.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

class AppIconAdapter : RecyclerView.Adapter<AppIconAdapter.AppIconViewHolder>() {

    inner class AppIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageIndicator = itemView.findViewById<ImageView>(R.id.iv_app_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppIconViewHolder {
        return AppIconViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cd, parent, false)
        )
    }

    // 没有数据源, 调用即抛出异常
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: AppIconViewHolder, position: Int) {
        throw NullPointerException()
    }
}
