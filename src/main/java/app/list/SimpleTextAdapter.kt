/*
 * Shows each DeviceInfo as one row of a single layout, with the model as the name, the OS version
 * as the value and the item's own icon resource. There is only one view type, so no type switch is
 * needed before binding.
 */
package app.list

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.CgBinding
import app.model.DeviceInfo
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.device.activity.DeviceInfoActivity

class SimpleTextAdapter(
    activity: DeviceInfoActivity,
    items: ArrayList<DeviceInfo>
) : BaseBindingAdapter<DeviceInfo, CgBinding>(activity, items) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.cg

    override fun bindItem(
        binding: CgBinding,
        item: DeviceInfo,
        holder: BindingViewHolder<CgBinding>,
        position: Int
    ) {
        binding.name.text = item.model
        binding.value.text = item.osVersion
        binding.icon.setImageResource(item.iconRes)
    }
}
