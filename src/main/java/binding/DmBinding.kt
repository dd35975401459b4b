/*
 * Looks up the two LinearLayouts and three plain Views of layout dm once, at construction; the
 * plain Views expose only View methods, such as visibility changes, without a cast.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dm. */
class DmBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val contentLayout: LinearLayout = root.findViewById(R.id.contentLayout)
    @JvmField val contentView: View = root.findViewById(R.id.contentView)
    @JvmField val animView: View = root.findViewById(R.id.animView)
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val actionLayout: LinearLayout = root.findViewById(R.id.actionLayout)
}
