package com.lemon.cleaner.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.cusview.TreeViewHelper

/**
 * Base adapter for a tree list built on TreeViewHelper.BaseAdapter. getView takes a row's type
 * from the node's level, reuses or inflates the view, and caches its holder in the view tag
 * R.id.vc. Level 0 rows use the item layout with an IndicatorItemViewHolder. Every other level
 * uses the header layout with a holder from createViewHolder. Subclasses supply both layouts and
 * fill rows in bindViewHolder.
 */
abstract class SelectableItemAdapter : TreeViewHelper.BaseAdapter {
    var context: Context
    var callback: OnItemActionListener? = null
    constructor(context: Context) {
        this.context = context
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemLevel(node: TreeViewHelper.Node): Int {
        // The level is the low three bits of flags minus one. Flags 9 (binary 1001) give 1 - 1 =
        // 0, flags 3 give 2, and low bits of 0 give -1.
        return (node.flags and 7) - 1
    }

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup, item: TreeViewHelper.Node): View {
        var convertView: View?
        var holder: ItemViewHolder
        val type = getItemLevel(item)
        if (view != null) {
            convertView = view
            // A recycled view keeps the holder made when it was inflated. The holder's item and
            // type are set only at that point, so bindViewHolder gets the current node and type as
            // arguments.
            holder = convertView.getTag(R.id.vc) as ItemViewHolder
        } else {
            val inflater = LayoutInflater.from(context)
            // Every nonzero level, including -1, is treated as a header. Only level 0 gets the
            // item layout.
            if (type != 0) {
                convertView = inflater.inflate(getHeaderLayoutId(), viewGroup, false)!!
                holder = createViewHolder(convertView)
            } else {
                convertView = inflater.inflate(getItemLayoutId(), viewGroup, false)!!
                holder = IndicatorItemViewHolder(convertView)
            }

            // The holder is stored under a resource id key rather than the plain tag.
            convertView.setTag(R.id.vc, holder)
            holder.item = item
            holder.type = type
        }

        bindViewHolder(holder, item, type)
        return convertView!!
    }

    open class ItemViewHolder(val itemView: View) {
        @JvmField
        val titleView = itemView.findViewById<TextView>(R.id.zi)
        @JvmField
        val iconView = itemView.findViewById<ImageView>(R.id.lv)
        @JvmField
        val subtitleView = itemView.findViewById<TextView>(R.id.y7)
        @JvmField
        val checkBox: ImageView = itemView.findViewById(R.id.checkbox)
        @JvmField
        var item: TreeViewHelper.Node? = null
        @JvmField
        var type: Int = -1
    }

    class IndicatorItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val indicatorView: ImageView = itemView.findViewById(R.id.ln)

        fun setIndicator(partial: Boolean) {
            // partial picks R.mipmap.ai; otherwise R.mipmap.ah is shown.
            indicatorView.setImageResource(if (partial) R.mipmap.ai else R.mipmap.ah)
        }
    }

    abstract fun getHeaderLayoutId(): Int
    abstract fun getItemLayoutId(): Int
    abstract fun createViewHolder(view: View): ItemViewHolder
    abstract fun bindViewHolder(holder: ItemViewHolder, item: TreeViewHelper.Node, type: Int)
    companion object EmptyMarker {}
}
