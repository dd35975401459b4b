/*
 * Resolves the container, arrow image, name and count texts, select-all text and divider of layout
 * cw at construction; the companion inflate builds both the view and the binding from a
 * LayoutInflater.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cw. */
class CwBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val container: LinearLayout = root.findViewById(R.id.container)
    @JvmField val arrowImage: ImageView = root.findViewById(R.id.arrowImage)
    @JvmField val nameText: TextView = root.findViewById(R.id.nameText)
    @JvmField val countText: TextView = root.findViewById(R.id.countText)
    @JvmField val selectAllText: TextView = root.findViewById(R.id.selectAllText)
    @JvmField val divider: View = root.findViewById(R.id.divider)

    companion object {
        // Java callers reach this as CwBinding.inflate through @JvmStatic; parent supplies layout
        // parameters for the inflated root and receives it only when attachToParent is true.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CwBinding =
            DataBindingUtil.inflate(inflater, R.layout.cw, parent, attachToParent)
    }
}
