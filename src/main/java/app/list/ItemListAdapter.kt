/*
 * Binds a mixed list of header rows and key/value rows into two layouts, chosen by each item's
 * type code. getItemViewType maps a position to a code, getItemLayoutRes maps the code to a
 * layout, and bindItem casts the binding and the item to the matching pair. The code, the layout
 * and the item class must therefore agree, or the casts throw.
 */
package app.list

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.CiBinding
import binding.ChBinding
import app.model.HeaderItem
import app.model.ListItem
import app.model.StringPairItem
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.device.activity.DeviceInfoActivity
import com.lemon.cleaner.lib.utils.AppContext

class ItemListAdapter(
    activity: DeviceInfoActivity,
    items: MutableList<ListItem>
) : BaseBindingAdapter<ListItem, ViewDataBinding>(activity, items) {

    /**
     * Both paddings are read once, on first use, and then reused for every row.
     */
    private val smallPadding by lazy { AppContext.get().resources.getDimensionPixelSize(R.dimen.l4) }
    private val largePadding by lazy { AppContext.get().resources.getDimensionPixelSize(R.dimen.l3) }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list gives null, which falls back to code 1, the header
        // layout.
        val item = (if (position < items.size) items[position] else null) as ListItem?
        return item?.typeCode() ?: 1
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return if (viewType == 1) R.layout.ch else R.layout.ci
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: ListItem,
        holder: BindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // The type is worked out again from the position, so the item at a position must not
        // change between view creation and binding, or the casts below fail.
        when (getItemViewType(position)) {
            1 -> {
                val headerBinding = binding as ChBinding
                headerBinding.title.text = (item as HeaderItem).title
            }
            else -> {
                val contentBinding = binding as CiBinding
                val pair = item as StringPairItem
                contentBinding.key.text = pair.key
                var value = pair.value
                // An empty value shows a fallback string instead of a blank cell.
                if (value.isEmpty()) value = AppContext.get().getString(R.string.be)
                contentBinding.value.text = value

                // Level 0 gets the larger top padding and level 2 the larger bottom padding. Any
                // other level, for example 1, gets the small padding on both sides.
                val (topPadding, bottomPadding, bgRes) = when(pair.level) {
                    0 -> Triple(largePadding, smallPadding, R.drawable.gl)
                    2 -> Triple(smallPadding, largePadding, R.drawable.gi)
                    else -> Triple(smallPadding, smallPadding, R.drawable.g_)
                }

                val rowView = contentBinding.root
                // Left and right padding are forced to 0, which replaces any horizontal padding
                // set in the layout.
                rowView.setPadding(0, topPadding, 0, bottomPadding)
                rowView.setBackgroundResource(bgRes)
            }
        }
    }
}
