/*
 * Binds each AppGroup's icon, title and count into a CeBinding row through BaseBindingAdapter.
 */
package permissionlist

import android.content.Context
import android.view.View
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.config.AppGroup
import binding.CeBinding
import com.lemon.clean.antivirus.luckygo.R

/** The permission manager's app list: each app with the number of dangerous permissions it asks for. */
class PermissionListAdapter(context: Context, items: MutableList<AppGroup>) :
    BaseBindingAdapter<AppGroup, CeBinding>(context, items) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.ce

    override fun bindItem(binding: CeBinding, model: AppGroup, holder: BindingViewHolder<CeBinding>, index: Int) {
        binding.ivIcon.setImageDrawable(model.icon)
        binding.tvLabel.text = model.title
        binding.tvCount.visibility = View.VISIBLE
        // A count of 0 or 1 picks the first string resource and any other count the second, and
        // the count fills its format placeholder, so 3 gives the second string with 3 in it;
        // String.format uses the default locale.
        binding.tvCount.text = String.format(
            context.getString(if (model.count == 0 || model.count == 1) R.string.it else R.string.`is`),
            model.count,
        )
    }
}
