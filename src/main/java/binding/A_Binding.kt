/*
 * Resolves the views of one layout once, in declaration order, and exposes them as public fields.
 * Three of its ids belong to includes, which become nested bindings built over each include's
 * root. Nothing here binds data; callers drive every view.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.cleaner.app.cusview.ScanView
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a_. */
class A_Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val managerLayout: LinearLayout = root.findViewById(R.id.managerLayout)
    @JvmField val scanLayout: LinearLayout = root.findViewById(R.id.scanLayout)
    @JvmField val scanAnimView: ScanView = root.findViewById(R.id.scanAnimView)
    /**
     * DlBinding, DmBinding and DkBinding each receive this binding's component unchanged and
     * search only inside their own include, so ids repeated across includes do not clash.
     */
    @JvmField val emptyLayout: DlBinding = DlBinding(root.findViewById(R.id.emptyLayout), bindingComponent)
    @JvmField val bottomLayout: LinearLayout = root.findViewById(R.id.bottomLayout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val countText: TextView = root.findViewById(R.id.countText)
    @JvmField val selectBar: DmBinding = DmBinding(root.findViewById(R.id.selectBar), bindingComponent)
    @JvmField val bottomBar: DkBinding = DkBinding(root.findViewById(R.id.bottomBar), bindingComponent)
}
