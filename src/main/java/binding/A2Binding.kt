/*
 * Looks up layout a2's views once, when the binding is built, and exposes them as @JvmField
 * fields. The fields are non-null, so a missing id throws at construction.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.cusview.ScanView
import com.lemon.cleaner.lib.widget.EmptyAndRetryView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a2. */
class A2Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val contentGroup: View = root.findViewById(R.id.contentGroup)
    @JvmField val scanView: ScanView = root.findViewById(R.id.scanView)
    @JvmField val emptyView: EmptyAndRetryView = root.findViewById(R.id.emptyView)
    @JvmField val countText: TextView = root.findViewById(R.id.countText)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
