/*
 * Resolves the icon, label and value views of layout ca once, at construction, and holds them as
 * public fields for callers to fill in.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ca. */
class CaBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val label: TextView = root.findViewById(R.id.label)
    @JvmField val value: TextView = root.findViewById(R.id.value)
}
