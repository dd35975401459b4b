/*
 * Resolves the icon, name and value views of layout cg once, at construction, so each field keeps
 * pointing at the view found then.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cg. */
class CgBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val name: TextView = root.findViewById(R.id.name)
    @JvmField val value: TextView = root.findViewById(R.id.value)
}
