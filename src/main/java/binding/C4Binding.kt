/*
 * Wraps the header and guide child views of layout c4 in their own nested bindings, built with the
 * same bindingComponent, while the list is exposed as a plain RecyclerView.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c4. */
class C4Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val header: HeBinding = HeBinding(root.findViewById(R.id.header), bindingComponent)
    @JvmField val guide: HgBinding = HgBinding(root.findViewById(R.id.guide), bindingComponent)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
