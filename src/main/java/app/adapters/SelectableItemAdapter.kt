/*
 * Lists app entries with a check box that shows each entry's selected flag. Tapping a row goes
 * through ItemClickListener kind 0, which flips the flag, reports it to onSelectionChange if one
 * is set, and rebinds that row so the box updates.
 */
package app.adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppInfoEntry
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.DeBinding
import lorvovio.NamedFlagListener

class SelectableItemAdapter(
        datasets: ArrayList<AppInfoEntry>?,
        context: Context?,
        onSelectionChange: NamedFlagListener?) : BaseBindingAdapter<AppInfoEntry, ViewDataBinding>(context!!, datasets) {

    /**
     * May be null, in which case selection changes are not reported.
     */
    val onSelectionChange: NamedFlagListener? = onSelectionChange

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.de
    }

    override fun bindItem(binding: ViewDataBinding, item: AppInfoEntry, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val itemBinding = binding as DeBinding;
        val dataEntry = item as AppInfoEntry? ?: return
        if (dataEntry.icon != null) {
            itemBinding.icon.setImageDrawable(dataEntry.icon)
        } else {
            itemBinding.icon.setImageResource(R.mipmap.c6)
        }
        itemBinding.title.text = dataEntry.appName
        itemBinding.checkBox.isChecked = dataEntry.selected
        // The whole row, not just the check box, handles the tap.
        itemBinding.root.setOnClickListener(ItemClickListener(dataEntry, this, position, 0))
    }

}
