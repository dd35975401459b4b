/*
 * Finds the title view of layout ch when constructed and exposes it as a public TextView field.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ch. */
class ChBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
}
