/*
 * Flattens a list of permission categories into one scrolling list and binds each row. setItems
 * puts every category at its own position, followed by its children. getItemViewType reads each
 * entry's value, and onCreateViewHolder turns that value into a category header or a permission
 * row. onBindViewHolder fills a row only when the holder and the entry agree in kind.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.FileItem
import app.config.IntConfig
import app.config.ItemCategory
import com.lemon.clean.antivirus.luckygo.R

/**
 * The permission detail list: each permission category ([ItemCategory], view type 1) followed by its
 * permissions ([FileItem], view type 2) with whether each one is granted.
 */
class PermissionAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The flat list the RecyclerView indexes. A category's children sit right after the category,
     * so a position maps straight to one entry.
     */
    private val items = ArrayList<IntConfig>()

    /**
     * Rebuilds the flat list from scratch. Example: [A(children x, y), B(no children)] becomes [A,
     * x, y, B]. An entry that is not an ItemCategory is added as itself, with nothing after it. An
     * empty input leaves an empty list.
     */
    fun setItems(categories: List<IntConfig>) {
        items.clear()
        for (item in categories) {
            items.add(item)
            if (item is ItemCategory) {
                items.addAll(item.children)
            }
        }
        // Every position may have moved, so the whole list is redrawn rather than single items.
        notifyDataSetChanged()
    }

    /**
     * Whatever value an entry carries becomes its view type, so onCreateViewHolder's test against
     * 1 decides the layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].value

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 gets the header layout. Any other value, not only 2, gets the permission row.
        return if (viewType == 1) {
            CategoryHolder(inflater.inflate(R.layout.apps_permission_category, parent, false))
        } else {
            PermissionHolder(inflater.inflate(R.layout.apps_permission_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // If a holder and an entry ever disagree in kind, neither branch runs and the recycled row
        // keeps its old contents.
        if (holder is CategoryHolder && item is ItemCategory) {
            holder.name.text = item.name
            // The header shows how many permissions follow it, the size of the category's own
            // children list.
            holder.count.text = item.children.size.toString()
        } else if (holder is PermissionHolder && item is FileItem) {
            holder.label.text = item.label
            holder.description.text = item.description
            // An empty description is collapsed, so the label keeps the row to itself.
            holder.description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
            // The check box shows the item's hidden flag.
            holder.state.isChecked = item.hidden
        }
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.apps_category_name)
        val count: TextView = view.findViewById(R.id.apps_category_count)
    }

    class PermissionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.apps_permission_label)
        val description: TextView = view.findViewById(R.id.apps_permission_description)
        val state: CheckBox = view.findViewById(R.id.apps_permission_state)
    }
}
