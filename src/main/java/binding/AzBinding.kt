/*
 * Holds two text views of one layout, found once at construction; the text they show is set by
 * whoever holds the binding.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.az. */
class AzBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val progressNum: TextView = root.findViewById(R.id.progressNum)
    @JvmField val progressText: TextView = root.findViewById(R.id.progressText)
}
