/*
 * Lists app entries, each with a remove button. The button's ItemClickListener (kind 1) deletes
 * the row, clears the app's selection, removes its package from the saved trust list and tells
 * listener that the flag is now false.
 */
package app.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppInfoEntry
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.DhBinding
import lorvovio.NamedFlagListener

/**
 * context is forced non-null, so a null context throws when the adapter is built.
 */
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
        val itemBinding = binding as DhBinding
        val dataEntry = item as AppInfoEntry? ?: return
        if (dataEntry.icon != null) {
            itemBinding.icon.setImageDrawable(dataEntry.icon)
        } else {
            itemBinding.icon.setImageResource(R.mipmap.c6)
        }
        itemBinding.title.text = dataEntry.appName
        // The listener keeps the position from bind time, and the remove branch relies on
        // rebinding to refresh it after rows shift.
        itemBinding.removeButton.setOnClickListener(ItemClickListener(position, this, dataEntry))
    }

}
