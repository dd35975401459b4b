/*
 * Shows one page of up to four GridItem entries in an AdapterView, each as a label and an icon.
 * The constructor copies that page's slice out of the full list. getView reuses row views through
 * a ViewHolder kept in each view's tag.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lemon.clean.antivirus.luckygo.R
import app.model.GridItem

class GridPageAdapter(items: ArrayList<GridItem>, page: Int) : BaseAdapter() {

    var inflater: LayoutInflater? = null
    val items: ArrayList<GridItem> = ArrayList()

    init {
        // Inside init the constructor parameter items shadows the property, so reads come from the
        // full list and writes go to this.items. Page 2 copies indices 8 to 11, stopping early at
        // the end of the list, and a page past the end leaves the adapter empty.
        var i = page * 4
        val end = i + 4
        while (i < items.size && i < end) {
            this.items.add(items[i])
            i++
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(pos: Int): Any {
        return items[pos]
    }

    override fun getItemId(pos: Int): Long {
        return 0
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        val item = items[pos]
        if (convertView == null) {

            // The inflater is created once from the parent's context and then kept for later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext())
            }

            convertView = inflater!!.inflate(R.layout.cm, null)
            holder = ViewHolder()
            holder.titleView = convertView!!.findViewById(R.id.bx)
            holder.iconView = convertView.findViewById(R.id.bw)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.titleView!!.text = item.label
        holder.iconView!!.setImageDrawable(item.icon)
        holder.iconView!!.setPadding(0, 0, 0, 0)

        return convertView
    }

    inner class ViewHolder {
        var titleView: TextView? = null
        var iconView: ImageView? = null
    }
}
