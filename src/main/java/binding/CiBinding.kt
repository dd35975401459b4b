/*
 * Binds layout ci as a key and value pair of TextViews, both looked up once against the root at
 * construction.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ci. */
class CiBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val key: TextView = root.findViewById(R.id.key)
    @JvmField val value: TextView = root.findViewById(R.id.value)
}
