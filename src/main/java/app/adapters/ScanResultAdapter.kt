/*
 * Shows scan results as one flat list in which String entries are category headers and the
 * BaseVirusItem entries after each are its rows. getItemViewType tells them apart by type, and
 * onCreateViewHolder picks a layout for each. removeItemUnder deletes one row and uses
 * findFirstItemAfter to see whether its category is now empty. If it is, the header is dropped
 * too, and the matching change notices are sent. Detail rows get click listeners that keep their
 * bind-time position, so later rows are rebound after a removal.
 */
package app.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.lib.utils.AppContext
import java.util.LinkedList
import lorvovio.ItemListener

class ScanResultAdapter(val context: Context) : RecyclerView.Adapter<ScanResultAdapter.ScanItemViewHolder>() {

    var listener: ItemListener? = null

    /**
     * Order matters: a header must come directly before its rows, since removal treats the header
     * as sitting at the removed row's index minus 1.
     */
    val items: LinkedList<Any>? = LinkedList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanItemViewHolder {
        val resId = if (viewType == ITEM_CATEGORY) R.layout.dg else R.layout.df
        return ScanItemViewHolder(
                LayoutInflater.from(context).inflate(resId, parent, false))
    }

    // index just past the items listed under the category, or -1 when it has none
    fun findFirstItemAfter(category: String): Int {
        val indexOfCategory = items!!.indexOf(category)
        var indexOfFirstItem = indexOfCategory + 1
        if (indexOfFirstItem >= items.size || items[indexOfFirstItem] is String) { // no children
            return -1
        }
        // For example, with items ["A", x, y, "B"] and category "A", the scan starts at 1, stops
        // on "B" and returns 3.
        while (indexOfFirstItem < items.size && items[indexOfFirstItem] !is String) {
            indexOfFirstItem++
        }
        return indexOfFirstItem
    }

    fun removeItemUnder(category: String, item: BaseVirusItem) {
        // indexOfCategory holds the item's own index. An item that is not in the list makes the
        // call a no-op.
        val indexOfCategory = items!!.indexOf(item)
        if (indexOfCategory == -1) {
            return
        }
        items.remove(item)

        val removeCountedFromEnd: Int
        // If the category has no rows left, its header goes too, and the two removed rows are
        // reported starting one above the item's old position.
        if (findFirstItemAfter(category) == -1) {
            items.remove(category)
            notifyItemRangeRemoved(indexOfCategory - 1, 2)
            removeCountedFromEnd = items.size - indexOfCategory - 1
        } else {
            notifyItemRemoved(indexOfCategory)
            // For example, ["A", x, z, "B"] minus x leaves size 3, so rows 1 and 2 are rebound and
            // their listeners get new positions.
            removeCountedFromEnd = items.size - indexOfCategory
        }
        notifyItemRangeChanged(indexOfCategory, removeCountedFromEnd)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items!![position] is String) ITEM_CATEGORY else ITEM_DETAIL
    }

    override fun onBindViewHolder(holder: ScanItemViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_CATEGORY) {
            (holder.itemView as TextView).text = items!![position] as String
        } else {
            val item = items!![position] as BaseVirusItem
            val ivIcon = holder.itemView.findViewById<ImageView>(R.id.ls)!!
            val tvDisplayName = holder.itemView.findViewById<TextView>(R.id.yn)!!
            val tvThreatName = holder.itemView.findViewById<TextView>(R.id.ym)!!

            if (item.icon != null) {
                ivIcon.setImageDrawable(item.icon)
            } else {
                ivIcon.setImageResource(R.mipmap.c6)
            }
            tvDisplayName.text = item.displayName
            tvThreatName.text = item.threatType

            if (item is VirusAppItem) {
                holder.itemView.findViewById<View>(R.id.s2)!!.visibility = View.VISIBLE
                (holder.itemView.findViewById<View>(R.id.s3) as TextView).setText(R.string.qe)
                (holder.itemView.findViewById<View>(R.id.s4) as TextView).setText(item.threatType)

                // Builds the risk text from virusType and description, then colours the first
                // occurrence of virusType. If it starts at index 5 with length 4, the span covers
                // 5 to 9. If it is not found, the text is shown plain.
                val riskContent = AppContext.get().getString(R.string.jl, item.virusType, item.description)
                val index = riskContent.indexOf(item.virusType)
                if (index >= 0) {
                    val color = ContextCompat.getColor(AppContext.context, R.color.ce)
                    val end = index + item.virusType.length
                    val spannableBuilder = SpannableStringBuilder(riskContent)
                    spannableBuilder.setSpan(ForegroundColorSpan(color), index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvThreatName.text = spannableBuilder
                } else {
                    tvThreatName.text = riskContent
                }
            }
            // Both listeners keep this bind-time position, with 0 and 1 as their last argument.
            holder.itemView.findViewById<View>(R.id.s2)!!.setOnClickListener(ItemActionListener(this, item, position, 0))
            holder.itemView.findViewById<View>(R.id.s3)!!.setOnClickListener(ItemActionListener(this, item, position, 1))
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    inner class ScanItemViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * Header rows are view type 1 and detail rows view type 2.
     */
    companion object {
        private const val ITEM_DETAIL = 2
        private const val ITEM_CATEGORY = 1
    }
}
