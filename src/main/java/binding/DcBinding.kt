/*
 * Exposes the root of layout dc as container, which requires it to be a LinearLayout, and finds
 * the title text and arrow image beneath it at construction.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dc. */
class DcBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val container: LinearLayout = root as LinearLayout
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val ivArrow: ImageView = root.findViewById(R.id.ivArrow)
}
