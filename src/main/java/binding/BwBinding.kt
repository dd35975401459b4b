/*
 * Resolves ten views of one layout at construction, six cast to TextView and four left as plain
 * View; the lookups run in declaration order, so the first id absent from the layout is the one
 * that throws.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.bw. */
class BwBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val y: TextView = root.findViewById(R.id.y)
    @JvmField val v: TextView = root.findViewById(R.id.v)
    @JvmField val u: View = root.findViewById(R.id.u)
    @JvmField val x: TextView = root.findViewById(R.id.x)
    @JvmField val t: View = root.findViewById(R.id.t)
    @JvmField val w: TextView = root.findViewById(R.id.w)
    @JvmField val r: TextView = root.findViewById(R.id.r)
    @JvmField val q: TextView = root.findViewById(R.id.q)
    @JvmField val s: View = root.findViewById(R.id.s)
    @JvmField val p: View = root.findViewById(R.id.p)
}
