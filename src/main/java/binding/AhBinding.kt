/*
 * Resolves eleven views of one layout at construction and exposes them as public fields. It also
 * keeps one private reference that setHost replaces, separate from the views.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ah. */
class AhBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val tvDesc: TextView = root.findViewById(R.id.tvDesc)
    @JvmField val scanningView: LinearLayout = root.findViewById(R.id.scanningView)
    @JvmField val scanAnimView: View = root.findViewById(R.id.scanAnimView)
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val finishView: LinearLayout = root.findViewById(R.id.finishView)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val unitText: TextView = root.findViewById(R.id.unitText)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.cleanButton)
    /**
     * Null until setHost is called, and each later call replaces the earlier value; being private,
     * it is reachable only from inside this class.
     */
    private var host: Any? = null
    fun setHost(host: Any?) { this.host = host }
}
