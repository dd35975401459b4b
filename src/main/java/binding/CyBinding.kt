/*
 * Exposes the date text and select-all text of layout cy, and offers a static inflate that creates
 * both the view and the binding from a LayoutInflater.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cy. */
class CyBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val dateText: TextView = root.findViewById(R.id.dateText)
    @JvmField val selectAllText: TextView = root.findViewById(R.id.selectAllText)

    companion object {
        // Forwards to DataBindingUtil.inflate with R.layout.cy; a null parent means no layout
        // parameters come from a container and nothing is attached.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CyBinding =
            DataBindingUtil.inflate(inflater, R.layout.cy, parent, attachToParent)
    }
}
