/*
 * Resolves an image view, four text views and a FrameLayout of one layout once when constructed;
 * the binding only finds them and sets nothing on any of them.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.by. */
class ByBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val s: ImageView = root.findViewById(R.id.s)
    @JvmField val q: TextView = root.findViewById(R.id.q)
    @JvmField val r: TextView = root.findViewById(R.id.r)
    @JvmField val t: TextView = root.findViewById(R.id.t)
    @JvmField val v: TextView = root.findViewById(R.id.v)
    @JvmField val container: FrameLayout = root.findViewById(R.id.container)
}
