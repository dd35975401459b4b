/*
 * Resolves the icon, name, CheckBox and divider views of layout cu when the binding is built;
 * divider is kept as a plain View with no narrower type.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cu. */
class CuBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)
    @JvmField val nameText: TextView = root.findViewById(R.id.nameText)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    @JvmField val divider: View = root.findViewById(R.id.divider)
}
