/*
 * Finds the icon, label, count and check views of layout ce at construction; checkView is kept as
 * a plain View, so callers get only View methods on it without a cast.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ce. */
class CeBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    @JvmField val tvLabel: TextView = root.findViewById(R.id.tvLabel)
    @JvmField val tvCount: TextView = root.findViewById(R.id.tvCount)
    @JvmField val checkView: View = root.findViewById(R.id.checkView)
}
