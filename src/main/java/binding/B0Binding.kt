/*
 * Looks up the views of one layout once at construction, including a ScanView, an
 * EmptyAndRetryView and a RecyclerView, and wraps three includes in DcBinding instances.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.cusview.ScanView
import com.lemon.cleaner.lib.widget.EmptyAndRetryView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.b0. */
class B0Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val usedSizeText: TextView = root.findViewById(R.id.usedSizeText)
    @JvmField val totalSizeText: TextView = root.findViewById(R.id.totalSizeText)
    /**
     * sortSize, sortName and sortTime are three includes bound by the same DcBinding class; each
     * searches only below its own include root, so matching inner ids in them do not collide.
     */
    @JvmField val sortSize: DcBinding = DcBinding(root.findViewById(R.id.sortSize), bindingComponent)
    @JvmField val sortName: DcBinding = DcBinding(root.findViewById(R.id.sortName), bindingComponent)
    @JvmField val sortTime: DcBinding = DcBinding(root.findViewById(R.id.sortTime), bindingComponent)
    @JvmField val scanView: ScanView = root.findViewById(R.id.scanView)
    @JvmField val emptyView: EmptyAndRetryView = root.findViewById(R.id.emptyView)
    @JvmField val contentLayout: LinearLayout = root.findViewById(R.id.contentLayout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val uninstallButton: TextView = root.findViewById(R.id.uninstallButton)
}
