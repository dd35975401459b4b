/*
 * Finds the icon, title and CheckBox of layout de once, at construction, so callers set the
 * checked state on the checkBox field directly.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.de. */
class DeBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
}
