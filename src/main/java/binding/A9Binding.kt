/*
 * Finds each view of one layout a single time, while the binding is constructed, and keeps it in a
 * public field so callers skip repeated searches. Properties initialize top to bottom after the
 * BindingBase constructor has tagged the root. An id absent from the layout, or a view of another
 * class, makes construction throw. The two stub fields stay proxies over uninflated ViewStubs
 * until something inflates them.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewStubProxy
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a9. */
class A9Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val emptyView: View = root.findViewById(R.id.emptyView)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val rvPhotos: RecyclerView = root.findViewById(R.id.rvPhotos)
    @JvmField val tvClean: TextView = root.findViewById(R.id.tvClean)
    @JvmField val cbSelectAll: CheckBox = root.findViewById(R.id.cbSelectAll)
    @JvmField val tvSelectAll: TextView = root.findViewById(R.id.tvSelectAll)
    @JvmField val tvCount: TextView = root.findViewById(R.id.tvCount)
    @JvmField val layoutBottom: LinearLayout = root.findViewById(R.id.layoutBottom)
    /**
     * The include's id ends up on the included layout's root, so that root is what HhBinding
     * receives and searches below.
     */
    @JvmField val layoutScanning: HhBinding = HhBinding(root.findViewById(R.id.layoutScanning), bindingComponent)
    @JvmField val extraStub: ViewStubProxy = stub(root, R.id.extraStub)
    @JvmField val selectStub: ViewStubProxy = stub(root, R.id.selectStub)
}
