/*
 * Exposes its layout's views by id, among them a recycler list. The text view u is taken through
 * the base class's below helper rather than a direct findViewById, because it sits inside an
 * included layout.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.hc. */
class HcBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val q: TextView = root.findViewById(R.id.q)
    @JvmField val r: ImageView = root.findViewById(R.id.r)
    @JvmField val s: View = root.findViewById(R.id.s)
    @JvmField val t: RecyclerView = root.findViewById(R.id.t)
    @JvmField val u: TextView = below(root, R.id.u) // the page includes this layout under the id u
    @JvmField val v: TextView = root.findViewById(R.id.v)
}
