/*
 * Finds five views of one layout once at construction and wraps one include in an H5Binding built
 * over that include's root.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ai. */
class AiBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val listLayout: LinearLayout = root.findViewById(R.id.listLayout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val emptyLayout: LinearLayout = root.findViewById(R.id.emptyLayout)
    @JvmField val bottomLayout: LinearLayout = root.findViewById(R.id.bottomLayout)
    @JvmField val btnClean: TextView = root.findViewById(R.id.btnClean)
    /**
     * AlBinding binds its cleaningLayout with H5Binding as well, so any change to H5Binding
     * reaches both bindings.
     */
    @JvmField val cleaningLayout: H5Binding = H5Binding(root.findViewById(R.id.cleaningLayout), bindingComponent)
}
