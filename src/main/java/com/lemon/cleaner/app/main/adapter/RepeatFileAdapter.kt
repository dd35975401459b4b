/*
 * Renders a tree of duplicate files through TreeViewHelper nodes. getItemLevel maps each node to a
 * level from 0 to 3, getView inflates or reuses a row for that level, and bindViewHolder fills the
 * row in. Level 0 is a DuplicateFileGroup, level 1 is an ArrayList of RepeatFileItem, and levels 2
 * and 3 are single files, split by whether the parent node holds a list. Group and list rows show
 * a tri-state checkbox computed from their files' selected flags. Every checkbox sends its clicks
 * to a SelectionClickListener, whose number tells which kind of row was clicked.
 */
package com.lemon.cleaner.app.main.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.ClickDispatcher
import cleaner.locale.SizeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.cusview.TreeViewHelper
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.cleaner.lib.utils.CornerTransformation
import java.io.File
import java.text.SimpleDateFormat

class RepeatFileAdapter(context: RepeatFileActivity) : SelectableItemAdapter(context) {
    /**
     * Thumbnail size in pixels, converted from 60 by 73 dp in init and passed to Glide's override,
     * so images decode at row size.
     */
    private val thumbWidth: Int
    private val thumbHeight: Int

    var clickListener: ItemClickListener? = null
    private val sdf = SimpleDateFormat(StringDecoder.decode("", ""))

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        // The inherited context is set first, because getView uses it for inflation and Glide uses
        // it for loading.
        this.context = context
        thumbWidth = DpUtils.dp2px(context, 60f)
        thumbHeight = DpUtils.dp2px(context, 73f)
        DpUtils.dp2px(context, 10f)
    }

    interface ItemClickListener {
        fun onItemClick(item:RepeatFileItem)
    }

    /**
     * Expandable nodes and type-2 nodes both become file rows: level 3 when the parent's data is a
     * list, otherwise 2. Type-1 nodes become level 1 if their own data is a list, otherwise 0. For
     * example, flags 9 give 9 and 7 = 1.
     */
    override fun getItemLevel(node: TreeViewHelper.Node): Int {
        if (node.isExpandable()) {
            return if (node.parent.data is ArrayList<*>) 3 else 2
        }
        // the low three bits of the flags hold the node type
        val type = node.getFlags() and 7
        if (type == 1) {
            if (node.data is ArrayList<*>) {
                return 1
            }
            return DEFAULT_TYPE
        } else if (type == 2) {
            return if (node.parent.data is ArrayList<*>) 3 else 2
        }
        return DEFAULT_TYPE
    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup, node: TreeViewHelper.Node): View {
        var view = convertView
        val type = getItemLevel(node)
        val holder: ItemViewHolder
        // A row is inflated only when no view is passed in for reuse. Its holder is stored under
        // the vc tag and its type is fixed at that moment, so a reused view keeps the type it was
        // created with.
        if (view == null) {
            // Levels 0 and 1 share the ck layout with its icon hidden; levels 2 and 3 use cj.
            if (type == DEFAULT_TYPE || type == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.ck, parent, false)
                holder = IndicatorItemViewHolder(view)
                (holder as IndicatorItemViewHolder).iconView.visibility = View.GONE
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.cj, parent, false)
                holder = FileItemHolder(view)
            }
            view.setTag(R.id.vc, holder)
            holder.item = node
            holder.type = type
        } else {
            holder = view.getTag(R.id.vc) as ItemViewHolder
        }
        bindViewHolder(holder, node, type)
        return view
    }

    override fun bindViewHolder(holder: ItemViewHolder, node: TreeViewHelper.Node, type: Int) {
        // Dispatch goes on holder.type, set when the view was created, not on the type argument.
        when (holder.type) {
            DEFAULT_TYPE -> {
                val group = node.getData() as DuplicateFileGroup
                val holder = holder as IndicatorItemViewHolder
                if(node.isPartial()){
                    holder.itemView.setBackgroundResource(R.drawable.gd)
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.jh)
                }

                // The title comes from the first file in the group, so an empty items list throws
                // IndexOutOfBoundsException.
                val item = group.items[0]
                val filename = item?.info?.filename
                holder.titleView.setText(filename)
                holder.subtitleView.setText(SizeFormatter.formatSize(group.totalSize))
                // Counts files whose info is non-null and selected; null entries count as
                // unselected.
                var selectedCount = 0
                for (dupFile in group.items) {
                    if (dupFile?.info?.isSelected == true) {
                        selectedCount++
                    }
                }
                val totalCount = group.totalCount
                val checkBox = holder.checkBox
                // All selected shows au with isSelected true, none shows c2, and some shows bn.
                // For example, 2 of 3 selected gives bn with isSelected false. The count is
                // compared with group.totalCount, not items.size.
                if (selectedCount == totalCount) {
                    checkBox.setImageResource(R.mipmap.au)
                    checkBox.isSelected = true
                } else {
                    if (selectedCount == 0) {
                        checkBox.setImageResource(R.mipmap.c2)
                    } else {
                        checkBox.setImageResource(R.mipmap.bn)
                    }
                    checkBox.isSelected = false
                }
                // The group goes into the tag so the shared SelectionClickListener, kind 1, knows
                // which group was clicked.
                checkBox.tag = group
                checkBox.setOnClickListener(SelectionClickListener(this, 1))
                holder.setIndicator(node.isPartial())
            }
            1 -> {
                val holder = holder as IndicatorItemViewHolder
                if(node.isPartial()){
                    holder.itemView.setBackgroundResource(R.drawable.gd)
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.jh)
                }
                val items = node.getData() as ArrayList<*>
                // Totals are recomputed on every bind by walking the list, and every element must
                // be a RepeatFileItem or the cast throws.
                var length: Long = 0
                var selectedCount = 0
                var totalCount = 0
                for (o in items) {
                    val item = o as RepeatFileItem
                    totalCount++
                    val info = item.info
                    length += info.size
                    if (info.isSelected) {
                        selectedCount++
                    }
                }
                val checkBox = holder.checkBox
                // Here the tag is the raw list, so listener kind 0 receives a list rather than a
                // group.
                checkBox.tag = items
                checkBox.setOnClickListener(SelectionClickListener(this, 0))
                // totalCount fills the format placeholder of the lm resource string.
                val name = String.format(context.getString(R.string.lm) + StringDecoder.decode("", ""), totalCount)
                holder.titleView.setText(name)
                holder.subtitleView.setText(SizeFormatter.formatSize(length))
                if (selectedCount == totalCount) {
                    checkBox.setImageResource(R.mipmap.au)
                    checkBox.isSelected = true
                } else {
                    if (selectedCount == 0) {
                        checkBox.setImageResource(R.mipmap.c2)
                    } else {
                        checkBox.setImageResource(R.mipmap.bn)
                    }
                    checkBox.isSelected = false
                }
                holder.setIndicator(node.isPartial())
            }
            2, 3 -> {

                val info = node.getData() as RepeatFileItem
                val holder = holder as FileItemHolder
                val o=info
                // Row taps go through ClickDispatcher with code 15 and this item; checkbox taps
                // are handled separately below.
                val listener = ClickDispatcher(15,this,o)
                holder.itemView.setOnClickListener(listener)

                // The node's checked state, not the file's selection, picks the row background.
                if(node.isChecked){
                    holder.itemView.setBackgroundResource(R.drawable.ge)                }else{
                    holder.itemView.setBackgroundResource(R.color.white)
                }
                // The full path is used both as the title and as Glide's load source.
                val filePath=info.info.path + File.separator+ info.info.filename
                holder.titleView.text = filePath
                val selected = info.info.isSelected
                val checkBox = holder.checkBox
                checkBox.isSelected = selected
                checkBox.tag = info
                val size = SizeFormatter.formatSize(info.info.size)
                holder.subtitleView.text = size
                val modify = info.info.modifyTime

                // DateUtils reads modifyTime as epoch milliseconds and shows the date, year and
                // time.
                val date= DateUtils.formatDateTime(context, modify, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
                holder.dateView.text = date
                // Kind 2 tells the listener that the tag is a single RepeatFileItem.
                checkBox.setOnClickListener(SelectionClickListener(this, 2))

                // The badge follows the item's own selected flag, which is separate from
                // info.isSelected used by the checkbox.
                holder.badgeView.visibility = if (info.selected) View.VISIBLE else View.GONE

                // Glide shows b2 until loading ends, then center-crops the image and rounds it
                // with CornerTransformation(4); the crop runs before the rounding, so the corners
                // apply to the cropped frame.
                Glide.with(context).load(filePath).override(thumbWidth, thumbHeight)
                        .placeholder(R.mipmap.b2)
                        .apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), CornerTransformation(4)))
                        .into(holder.iconView)
            }
        }
    }

    /**
     * Four view types, one for each level 0 to 3 that getItemLevel returns.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    override fun getItemLayoutId(): Int {
        return R.layout.d8
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.cj
    }

    /**
     * Holders made through the base class are FileItemHolder, the same class getView uses for file
     * rows.
     */
    override fun createViewHolder(view: View): ItemViewHolder {
        return FileItemHolder(view)
    }

    /**
     * Adds the badge and date views of the file-row layout, which must contain the lw and x_ ids.
     */
    class FileItemHolder(view: View) : ItemViewHolder(view) {
        val badgeView: ImageView
        val dateView: TextView

        init {
            badgeView = itemView.findViewById(R.id.lw)
            dateView = itemView.findViewById(R.id.x_)
        }
    }
}
