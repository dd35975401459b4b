/*
 * Casts the view under the treeView id of layout h4 to TreeRecyclerView, so the layout must
 * declare that class there, and finds the cleanButton TextView alongside it.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.cleaner.app.cusview.TreeRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h4. */
class H4Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val treeView: TreeRecyclerView = root.findViewById(R.id.treeView)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.cleanButton)
}
