/*
 * Resolves the views of one layout once, in declaration order, and exposes them as public fields.
 * Three ids belong to includes, each wrapped in a nested binding that receives this binding's
 * component.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ab. */
class AbBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    /**
     * Being an ExpandableListView, it takes an ExpandableListAdapter, not a RecyclerView adapter.
     */
    @JvmField val photoList: ExpandableListView = root.findViewById(R.id.photoList)
    @JvmField val deleteLayout: LinearLayout = root.findViewById(R.id.deleteLayout)
    @JvmField val deleteButton: TextView = root.findViewById(R.id.deleteButton)
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)
    @JvmField val selectAllCheck: CheckBox = root.findViewById(R.id.selectAllCheck)
    /**
     * Each nested binding gets the root found under the include's id, so its own lookups stay
     * inside that include.
     */
    @JvmField val selectBar: DmBinding = DmBinding(root.findViewById(R.id.selectBar), bindingComponent)
    @JvmField val extraLayout: DlBinding = DlBinding(root.findViewById(R.id.extraLayout), bindingComponent)
    @JvmField val bottomBar: DkBinding = DkBinding(root.findViewById(R.id.bottomBar), bindingComponent)
}
