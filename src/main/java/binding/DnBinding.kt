/*
 * Looks up the one RecyclerView of layout dn when the binding is built and exposes it as a public
 * field.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dn. */
class DnBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: RecyclerView = root.findViewById(R.id.p)
}
