/*
 * Holds the header of layout cp as a plain View alongside typed icon, title and subtitle views,
 * all found by id against the root when the binding is built.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cp. */
class CpBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val header: View = root.findViewById(R.id.header)
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val subtitle: TextView = root.findViewById(R.id.subtitle)
}
