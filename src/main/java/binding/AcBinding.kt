/*
 * Looks up an expandable list, a layout and two text views once at construction, then wraps three
 * includes in nested bindings that share this binding's component.
 */
package binding

import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ac. */
class AcBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val listView: ExpandableListView = root.findViewById(R.id.listView)
    @JvmField val bottomLayout: LinearLayout = root.findViewById(R.id.bottomLayout)
    @JvmField val primaryButton: TextView = root.findViewById(R.id.primaryButton)
    @JvmField val secondaryButton: TextView = root.findViewById(R.id.secondaryButton)
    /**
     * Kotlin initializes properties in declaration order, so these nested bindings are built only
     * after every plain view above has been found.
     */
    @JvmField val selectBar: DmBinding = DmBinding(root.findViewById(R.id.selectBar), bindingComponent)
    @JvmField val extraBar: DlBinding = DlBinding(root.findViewById(R.id.extraBar), bindingComponent)
    @JvmField val footer: DkBinding = DkBinding(root.findViewById(R.id.footer), bindingComponent)
}
