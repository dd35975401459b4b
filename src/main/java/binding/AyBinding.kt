/*
 * Resolves seven views of one layout once when constructed: three plain views, two LinearLayouts
 * and two text views.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ay. */
class AyBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    /**
     * Three of the fields are plain View, so their lookups accept any view class and give callers
     * no subclass methods without a cast.
     */
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val policyBackground: View = root.findViewById(R.id.policyBackground)
    @JvmField val policyOverlay: View = root.findViewById(R.id.policyOverlay)
    @JvmField val policyContainer: LinearLayout = root.findViewById(R.id.policyContainer)
    @JvmField val policyContent: LinearLayout = root.findViewById(R.id.policyContent)
    @JvmField val tvPolicy: TextView = root.findViewById(R.id.tvPolicy)
    @JvmField val btnAgree: TextView = root.findViewById(R.id.btnAgree)
}
