/*
 * Binds each AppItem to one row layout, whatever the view type, showing its label and icon.
 */
package app.ui.adapter

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.model.AppItem
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext
import binding.CeBinding

class AppListAdapter(data: MutableList<AppItem>) :
    BaseBindingAdapter<AppItem, CeBinding>(AppContext.context, data) {

    override fun getItemLayoutRes(type: Int): Int {
        return R.layout.ce
    }

    override fun bindItem(binding: CeBinding, item: AppItem, holder: BindingViewHolder<CeBinding>, position: Int) {
        binding.tvLabel.setText(item.label)
        binding.ivIcon.setImageDrawable(item.icon)
        // The checked flag controls whether the row and the check view are enabled. An unchecked
        // item disables both.
        binding.root.isEnabled = item.checked
        binding.checkView.isEnabled = item.checked
    }
}
