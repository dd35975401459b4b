/*
 * Resolves four views of layout d9 when the binding is built, two as ImageView and two as
 * TextView, and exposes each as a public Java field.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d9. */
class D9Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: ImageView = root.findViewById(R.id.p)
    @JvmField val q: ImageView = root.findViewById(R.id.q)
    @JvmField val r: TextView = root.findViewById(R.id.r)
    @JvmField val s: TextView = root.findViewById(R.id.s)
}
