/*
 * Resolves three text views and one plain view of one layout once in the constructor; an id absent
 * from the layout makes construction throw.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c1. */
class C1Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: TextView = root.findViewById(R.id.p)
    @JvmField val q: TextView = root.findViewById(R.id.q)
    @JvmField val r: View = root.findViewById(R.id.r)
    @JvmField val s: TextView = root.findViewById(R.id.s)
}
