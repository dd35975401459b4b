/*
 * Looks up four views, declared as text or image views, and one plain view at construction,
 * keeping them as public fields that callers reach directly without further searches.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ap. */
class ApBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val tipView: TextView = root.findViewById(R.id.tipView)
    @JvmField val hintView: TextView = root.findViewById(R.id.hintView)
    @JvmField val iconView: ImageView = root.findViewById(R.id.iconView)
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)
    @JvmField val closeView: View = root.findViewById(R.id.closeView)
}
