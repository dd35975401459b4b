/*
 * Holds a result screen's views: a size split into number and unit, a result list and an action
 * button, all found by id when the binding is built.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h9. */
class H9Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    /**
     * The layout's root view itself must be a LinearLayout, or this cast throws while the binding
     * is constructed.
     */
    @JvmField val container: LinearLayout = root as LinearLayout
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val unitText: TextView = root.findViewById(R.id.unitText)
    @JvmField val resultList: RecyclerView = root.findViewById(R.id.resultList)
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)
}
