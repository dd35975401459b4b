/*
 * Pairs the image, selection mask and CheckBox of layout cx with a name text, all found by id when
 * constructed, and adds a static inflate that creates the layout and binding together.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cx. */
class CxBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val imageView: ImageView = root.findViewById(R.id.imageView)
    @JvmField val selectedMask: View = root.findViewById(R.id.selectedMask)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    @JvmField val nameText: TextView = root.findViewById(R.id.nameText)

    companion object {
        // Passes inflater, parent and attachToParent straight through to DataBindingUtil.inflate
        // with R.layout.cx, so the returned binding's root is the freshly inflated view.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CxBinding =
            DataBindingUtil.inflate(inflater, R.layout.cx, parent, attachToParent)
    }
}
