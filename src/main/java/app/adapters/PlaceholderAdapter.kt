/*
 * Supplies one fixed blank row, a full-width View 150 dp tall, which can pad the end of a list.
 * There is no data, and binding does nothing.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.lib.utils.DpUtils

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(viewGroup.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp2px(150f))
        return PlaceholderViewHolder(view)
    }

    /**
     * Nothing to bind, since the view has no content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
