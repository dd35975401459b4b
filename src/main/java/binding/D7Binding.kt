/*
 * Finds the title, the LinearLayout tool grid and the FrameLayout ad container of layout d7 under
 * the root; unlike D4Binding, the container here is a child looked up by id.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d7. */
class D7Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val toolGrid: LinearLayout = root.findViewById(R.id.toolGrid)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
}
