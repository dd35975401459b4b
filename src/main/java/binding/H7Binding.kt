/*
 * Holds a size readout, shown as a number and a unit apart, and a select-all label. Each view is
 * looked up once by id in the root given to the constructor.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h7. */
class H7Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val unitText: TextView = root.findViewById(R.id.unitText)
    @JvmField val tvSelectAll: TextView = root.findViewById(R.id.tvSelectAll)
}
