/*
 * Resolves a LinearLayout, a RecyclerView and a text view of one layout once in the constructor,
 * so callers reach them without repeated findViewById calls.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.b1. */
class B1Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val listContainer: LinearLayout = root.findViewById(R.id.listContainer)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.cleanButton)
}
