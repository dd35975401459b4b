/*
 * Finds three views of layout dl at construction: a plain emptyView, the layoutEmpty LinearLayout
 * and the ivEmpty image, all looked up under the same root.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dl. */
class DlBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val emptyView: View = root.findViewById(R.id.emptyView)
    @JvmField val layoutEmpty: LinearLayout = root.findViewById(R.id.layoutEmpty)
    @JvmField val ivEmpty: ImageView = root.findViewById(R.id.ivEmpty)
}
