/*
 * Looks up four text views and two plain views of one layout once in the constructor and keeps
 * them as public fields; nothing is set on them here.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.bx. */
class BxBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val u: TextView = root.findViewById(R.id.u)
    @JvmField val t: TextView = root.findViewById(R.id.t)
    @JvmField val p: View = root.findViewById(R.id.p)
    @JvmField val r: TextView = root.findViewById(R.id.r)
    @JvmField val q: TextView = root.findViewById(R.id.q)
    @JvmField val s: View = root.findViewById(R.id.s)
}
