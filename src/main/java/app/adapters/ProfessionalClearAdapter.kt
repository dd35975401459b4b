/*
 * Binds a tree list where group rows are ProfessionalCategory nodes and leaf rows are
 * ProfessionalInfo file entries. Group rows show a cached category icon, an expanded or collapsed
 * background, a three-state checkbox and a subtitle built from picked and total sizes. Leaf rows
 * show a rounded thumbnail, the file name and its size. Checkbox clicks on both kinds go to
 * ItemClickListener with the row's type, and getItemLevel derives indentation from node state
 * bits.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import category.CategoryIcon
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.cusview.TreeViewHelper.Node
import com.lemon.cleaner.app.main.adapter.SelectableItemAdapter
import com.lemon.cleaner.app.main.adapter.SelectableItemAdapter.IndicatorItemViewHolder
import com.lemon.cleaner.app.main.adapter.SelectableItemAdapter.ItemViewHolder
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.cleaner.lib.utils.CornerTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import java.io.File

/**
 * Throws at construction if context is null.
 */
class ProfessionalClearAdapter(context: Context?) : SelectableItemAdapter(context!!) {

    companion object {
        const val VIEW_TYPE_GROUP = 0
    }

    /**
     * Keeps one CategoryIcon per category so icons aren't rebuilt on each bind; lookups rely on
     * ProfessionalCategory equality.
     */
    private val iconMap = HashMap<ProfessionalCategory, CategoryIcon>()

    override fun bindViewHolder(
        holder: ItemViewHolder,
        node: Node,
        position: Int
    ) {

        // Any holder type other than VIEW_TYPE_GROUP is bound as a file leaf.
        if (holder.type != VIEW_TYPE_GROUP) {
            bindProfessionalInfo(holder, node)
        } else {
            val indicatorHolder = holder as IndicatorItemViewHolder
            val professionalCategory = node.data as ProfessionalCategory
            indicatorHolder.type = VIEW_TYPE_GROUP
            val sel = professionalCategory.isSelected
            indicatorHolder.item = node
            indicatorHolder.setIndicator(node.isExpanded)
            if (iconMap[professionalCategory] == null) {
                iconMap[professionalCategory] = CategoryIcon(professionalCategory)
            }
            val info = iconMap[professionalCategory]
            // An exception while setting the icon is printed, and binding continues.
            try {
                indicatorHolder.iconView.setImageResource((info!!.iconRes))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val res = if (node.isExpanded) R.drawable.gd else R.drawable.jh
            holder.itemView.setBackgroundResource(res)
            indicatorHolder.titleView.text = professionalCategory.desc
            val checkBox = indicatorHolder.checkBox
            checkBox.visibility = View.VISIBLE
            var subtitle: String
            // A selected category reports its full size as both the picked and the total size.
            if (professionalCategory.isSelected) {
                checkBox.setImageResource(R.mipmap.au)
                val str = StringDecoder.decode("", "")
                subtitle = String.format(
                    str,
                    FormatUtils.formatTrashSize(professionalCategory.size),
                    FormatUtils.formatTrashSize(professionalCategory.size)
                )

            } else {
                // Otherwise the picked size is summed over selected entries: with 4 entries of
                // which 2 are selected, at 10 and 20 bytes, pickedCount is 2 and pickedSize 30,
                // giving the partial image bn. All selected gives au, none gives c2. With a null
                // or empty list this branch sets no checkbox image.
                val list = professionalCategory.professionalInfoList
                var pickedSize: Long = 0
                var pickedCount = 0
                if (list != null && list.size > 0) {
                    val iterator: Iterator<ProfessionalInfo> = list.iterator()
                    while (iterator.hasNext()) {
                        val professionalInfo = iterator.next()
                        if (professionalInfo.isSelected) {
                            pickedCount++
                            pickedSize += professionalInfo.size
                        }
                    }

                    if (pickedCount == list.size) {
                        checkBox.setImageResource(R.mipmap.au)
                    } else {
                        checkBox.setImageResource(if (pickedCount == 0) R.mipmap.c2 else R.mipmap.bn)
                    }
                }

                val str = StringDecoder.decode("", "")
                subtitle = String.format(
                    str, FormatUtils.formatTrashSize(pickedSize),
                    FormatUtils.formatTrashSize(professionalCategory.size)
                )
            }

            indicatorHolder.subtitleView.text = subtitle
            // isSelected follows the category flag read before the subtitle was built.
            checkBox.isSelected = sel
            checkBox.setOnClickListener(ItemClickListener(this, holder, VIEW_TYPE_GROUP))
        }

    }


    private fun bindProfessionalInfo(holder: ItemViewHolder?, node: Node) {
        val professionalInfo = node.data as ProfessionalInfo
        // Type 1 marks a leaf holder and matches the value passed to ItemClickListener below.
        holder!!.type = 1
        val sel = professionalInfo.isSelected
        holder.item = node
        // Loads the file at path as a 40dp center-cropped thumbnail with corner transformation 8,
        // showing b2 until it loads.
        Glide.with(context).load(professionalInfo.path).placeholder(R.mipmap.b2)
            .apply(
                     RequestOptions()
                         .override(DpUtils.dp2px(40F), DpUtils.dp2px(40F))
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), CornerTransformation(8))
                 )
            .into(holder.iconView!!)
        val path = professionalInfo.path
        // Takes the text after the last separator; a path without one gives lastIndexOf -1, so the
        // whole path is used.
        val fileName = path.substring(path.lastIndexOf(File.separator) + 1)
        holder.titleView.text = fileName
        val checkBox: ImageView? = holder.checkBox
        checkBox?.visibility = View.VISIBLE
        checkBox?.isSelected = professionalInfo.isSelected
        // The background follows node.isChecked, while the checkbox state above follows
        // professionalInfo.isSelected.
        val res = if (node.isChecked) R.drawable.ge else R.color.white
        holder.itemView.setBackgroundResource(res)

        checkBox!!.setOnClickListener(ItemClickListener(this, holder, 1))

        val size = professionalInfo.size
        val str = FormatUtils.formatTrashSize(size)
        holder.subtitleView.text = str
    }

    override fun getItemLevel(node: Node): Int {
        // Keeps the low three bits of state and subtracts one: state 10 (binary 1010) gives 2, so
        // level 1.
        var level = node.state and 7
        level -= 1
        return level
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemLayoutId(): Int {
        return R.layout.di
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.d_
    }

    override fun createViewHolder(v: View): ItemViewHolder {
        return ItemViewHolder(v)
    }

}
