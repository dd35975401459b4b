/*
 * Adapts a list of groups for an ExpandableListView in which each child row shows up to `columns`
 * items side by side. Subclasses supply each group's flat item list through getChildItems and
 * create and fill the bindings. The base class counts rows, recycles views and cuts each row out
 * of the flat list. Group views keep their binding in the view tag, and child rows are
 * ItemVisibilityLayouts holding one binding per column.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.lemon.cleaner.app.cusview.ItemVisibilityLayout

abstract class BaseGridExpandableListAdapter<PARENT, SON, PARENT_BINDING: ViewBinding, SON_BINDING: ViewBinding>(
    val groups: List<PARENT>,
    val columns: Int,
    val context: Context
) : BaseExpandableListAdapter() {

    /**
     * Scratch list shared by every getChildView call and cleared at its start, so its contents
     * only describe the row currently being bound.
     */
    private val rowBuffer: MutableList<SON> = ArrayList(columns)

    override fun getGroup(groupPosition: Int): PARENT? {
        return if (groups.size > groupPosition) groups[groupPosition] else null
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    /**
     * Rounds up so a partial last row still counts: 7 items in 3 columns give 2 full rows plus a
     * remainder of 1, so 3 rows. columns must be positive, since zero makes the modulo throw.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val list = getChildItems(groupPosition)
        val remainder = list.size % columns
        val fullRows = list.size / columns
        return if (remainder == 0) fullRows else fullRows + 1
    }

    override fun getChild(groupPosition: Int, childPosition: Int): SON {
        return getChildItems(groupPosition)[childPosition]
    }


    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view: View
        // A new view stores its binding in its tag; a recycled convertView must carry such a tag,
        // or the cast fails.
        val binding: PARENT_BINDING? = if (convertView == null) {
            val newBinding = createGroupBinding(parent)
            view = newBinding.root
            view.tag = newBinding
            newBinding
        } else {
            view = convertView
            convertView.tag as PARENT_BINDING
        }

        val group = getGroup(groupPosition)
        if (binding != null && group != null)
            bindGroupView(binding, group, isExpanded)

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val childItems = getChildItems(groupPosition)
        var itemsLayout: ItemVisibilityLayout<ViewBinding>
        var rowView: View
        if (convertView == null) {
            // On first use a row gets a horizontal layout with exactly `columns` child bindings,
            // added to items in the same order as their views, so later binds can reach each cell
            // by index.
            itemsLayout = ItemVisibilityLayout(context)
            itemsLayout.itemCount = columns
            itemsLayout.orientation = LinearLayout.HORIZONTAL

            val paramsWrap = createChildLayoutParams()

            rowView = itemsLayout

            for (i in 0 until columns) {
                val binding = createChildBinding(itemsLayout)
                itemsLayout.items.add(i, binding)
                itemsLayout.addView(binding.root, paramsWrap)
            }

        } else {
            rowView = convertView
            itemsLayout = convertView as ItemVisibilityLayout<ViewBinding>
        }

        rowBuffer.clear()
        for (i in 0 until columns) {
            // Row-major slice: with columns 3 and childPosition 2 the indices are 6, 7 and 8; if
            // the group has 7 items, only index 6 is taken.
            val index = childPosition * columns + i
            if (index < childItems.size) {
                rowBuffer.add(childItems[index])
            }
        }

        // Passes the number of filled cells, which is below columns only on a short last row.
        itemsLayout.setItemSize(rowBuffer.size)

        for (i in 0 until rowBuffer.size) {
            val son = rowBuffer[i]
            val binding = itemsLayout.items[i] as SON_BINDING
            // Stops binding the row if groupPosition is past the end of groups.
            val group = getGroup(groupPosition) ?: return rowView
            bindChildView(binding, son, group)
        }

        return rowView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    protected abstract fun createGroupBinding(parent: ViewGroup?): PARENT_BINDING

    abstract fun createChildBinding(parent: ItemVisibilityLayout<ViewBinding>): SON_BINDING

    abstract fun bindGroupView(binding: PARENT_BINDING, group: PARENT & Any, isExpanded: Boolean)

    abstract fun bindChildView(binding: SON_BINDING, son: SON, parent: PARENT)

    abstract fun getChildItems(position: Int): List<SON>

    protected abstract fun createChildLayoutParams(): LinearLayout.LayoutParams
}
