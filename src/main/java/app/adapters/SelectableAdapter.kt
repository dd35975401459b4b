/*
 * Binds AppInfoEntry rows in the cu layout with the app name, icon and a checkbox, and hides the
 * divider under the final row. Each checkbox carries its entry as its tag, and its clicks go to an
 * a_2 built from this adapter and code 11.
 */
package app.adapters

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.CuBinding
import com.applovin.mediation.nativeAds.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppInfoEntry
import java.util.ArrayList

class SelectableAdapter(context: Context?, list: MutableList<AppInfoEntry>?) : BaseBindingAdapter<AppInfoEntry, ViewDataBinding>(context!!, list) {

    var clickListener: View.OnClickListener? = null

    override fun bindItem(binding: ViewDataBinding, item: AppInfoEntry, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val itemBinding = binding as CuBinding
        val info = item as AppInfoEntry?

        val checkBox = itemBinding.checkBox
        // The tag is set even when the entry is null, which replaces any entry left from a reused
        // row.
        checkBox.tag = info
        checkBox.setOnClickListener(a_2(this, 11))
        // A null entry leaves the checkbox, name and icon as they were in the reused row.
        if (info != null) {
            // The box is checked when the entry is not selected, the inverse of its selected flag.
            checkBox.isChecked = !info.selected
            itemBinding.nameText.text = info.appName
            itemBinding.iconImage.setImageDrawable(info.icon)
        }
        // only the last row hides its divider; recycled rows get it back
        if (holder.bindingAdapterPosition == items.size - 1) {
            itemBinding.divider.visibility = View.GONE
        } else {
            itemBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.cu
    }
}
