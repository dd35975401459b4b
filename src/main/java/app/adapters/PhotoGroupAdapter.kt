/*
 * Shows each similar-photo group as a row with its date and an optional divider. Items are stored
 * untyped and cast to PhotoSimilarGroupInfo on bind. Every holder comes from onCreateViewHolder
 * with a CzBinding, which is what lets the bind cast hold.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import binding.CzBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoGroupAdapter(val showFooter: Boolean) : BaseItemAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BindingViewHolder<CzBinding>
        val group = items[position] as PhotoSimilarGroupInfo
        // A time of 0 hides the date label instead of formatting it.
        if (group.time == 0L) {
            holder.binding.dateLabel.visibility = View.GONE
        } else {
            holder.binding.dateLabel.visibility = View.VISIBLE
            // SimpleDateFormat.format takes milliseconds, so time is read as seconds: 1,700
            // becomes 1,700,000.
            val timestamp = group.time * 1000
            val pattern = StringDecoder.decode("", "")
            holder.binding.dateLabel.text = SimpleDateFormat(pattern, Locale.CHINA).format(timestamp)
        }
        // showFooter is fixed for the adapter, so every row shows or hides its divider the same
        // way.
        holder.binding.divider.visibility = if (showFooter) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.cz, parent, false) as CzBinding
        return BindingViewHolder<CzBinding>(binding)
    }

}
