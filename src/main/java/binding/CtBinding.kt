/*
 * Binds layout ct, which holds an icon, a title, a status view, a size text and a CheckBox; every
 * view is found once at construction, so callers set text, images and the checked state on these
 * fields directly.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ct. */
class CtBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val statusView: View = root.findViewById(R.id.statusView)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
}
