package app.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppInfoEntry
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.DhBinding
import lorvovio.NamedFlagListener

class RemovableItemAdapter(
        datasets: ArrayList<AppInfoEntry>?,
        context: Context?,
        listener: NamedFlagListener) :
        BaseBindingAdapter<AppInfoEntry, ViewDataBinding>(context!!, datasets) {

    val listener: NamedFlagListener = listener

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.dh
    }

    override fun bindItem(binding: ViewDataBinding, item: AppInfoEntry, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val bi = binding as DhBinding
        val dataEntry = item as AppInfoEntry? ?: return
        if (dataEntry.icon != null) {
            bi.icon.setImageDrawable(dataEntry.icon)
        } else {
            bi.icon.setImageResource(R.mipmap.c6)
        }
        bi.title.text = dataEntry.appName
        bi.removeButton.setOnClickListener(ItemClickListener(position, this, dataEntry))
    }

}
