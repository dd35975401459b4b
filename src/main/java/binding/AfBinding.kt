/*
 * Resolves six views of one layout into public fields when constructed, each cast to the class its
 * field declares; a view of another class or an id absent from the layout throws in the
 * constructor.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.af. */
class AfBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val q: ImageView = root.findViewById(R.id.q)
    @JvmField val s: View = root.findViewById(R.id.s)
    @JvmField val u: TextView = root.findViewById(R.id.u)
    @JvmField val v: TextView = root.findViewById(R.id.v)
    @JvmField val w: TextView = root.findViewById(R.id.w)
    @JvmField val y: View = root.findViewById(R.id.y)
}
