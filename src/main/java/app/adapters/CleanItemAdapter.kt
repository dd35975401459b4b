/*
 * Binds each CleanItem to a ct row with its icon, title, formatted size and a checkbox. The owning
 * LETrashCleanMONCLEANER activity supplies the strings and its state field, which decides on each
 * bind whether the row shows the status view or the checkbox and size. The checkbox gets a new
 * SelectionChangeListener on every bind, and the enabled flag is only read at bind time.
 */
package app.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import viewmodel.CleanItem
import binding.CtBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import java.util.ArrayList

class CleanItemAdapter(list: MutableList<CleanItem>?, val activity: LETrashCleanMONCLEANER) : BaseBindingAdapter<CleanItem, ViewDataBinding>(activity.applicationContext, list) {

    /**
     * Applied to each row's checkbox when it is bound, so a change reaches visible rows only after
     * they are bound again.
     */
    var enabled: Boolean = true

    override fun bindItem(binding: ViewDataBinding, cleanItem: CleanItem, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val itemBinding = binding as CtBinding

        itemBinding.iconImage.setImageResource(cleanItem.iconRes)
        val title: String = activity.getString(cleanItem.titleRes)
        itemBinding.titleText.text = title
        // States 0 and 1 show the status view and hide the checkbox and size. Any other state does
        // the reverse, and the status view becomes INVISIBLE, so it keeps its space while the
        // others use GONE.
        itemBinding.statusView.visibility = if (activity.state == 1 || activity.state == 0) View.VISIBLE else View.INVISIBLE
        itemBinding.checkBox.visibility = if (activity.state == 1 || activity.state == 0) View.GONE else View.VISIBLE
        itemBinding.sizeText.visibility = if (activity.state == 1 || activity.state == 0) View.GONE else View.VISIBLE

        val buildSizeSource = FormatUtils.getFormatSizeSource(cleanItem.size)
        // The size text joins the first two entries of the FormatUtils array with no separator.
        itemBinding.sizeText.text = "${buildSizeSource[0]}${buildSizeSource[1]}"

        itemBinding.checkBox.isChecked = cleanItem.checked
        // The listener is built with code 2, this item and this adapter, so each bind replaces the
        // previous row's listener.
        itemBinding.checkBox.setOnCheckedChangeListener(SelectionChangeListener(2, cleanItem, this))
        itemBinding.checkBox.isEnabled = enabled
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.ct
    }
}
