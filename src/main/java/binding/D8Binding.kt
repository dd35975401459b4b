/*
 * Looks up five views of layout d8 once, at construction: three typed as ImageView and two as
 * TextView, each cast when assigned, so an id bound to another view class fails here.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d8. */
class D8Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: ImageView = root.findViewById(R.id.p)
    @JvmField val q: ImageView = root.findViewById(R.id.q)
    @JvmField val r: ImageView = root.findViewById(R.id.r)
    @JvmField val s: TextView = root.findViewById(R.id.s)
    @JvmField val t: TextView = root.findViewById(R.id.t)
}
