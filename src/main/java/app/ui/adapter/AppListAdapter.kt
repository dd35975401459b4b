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
        val mBinding = binding as CeBinding

        mBinding.tvLabel.setText(item.label)
        mBinding.ivIcon.setImageDrawable(item.icon)
        mBinding.root.isEnabled = item.checked
        mBinding.checkView.isEnabled = item.checked
    }
}
