/*
 * Finds the date label and divider of layout cz once, at construction; divider is held only as a
 * plain View.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cz. */
class CzBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val dateLabel: TextView = root.findViewById(R.id.dateLabel)
    @JvmField val divider: View = root.findViewById(R.id.divider)
}
