/*
 * Resolves the photo, selection mask, badge view and CheckBox of layout d0 at construction; the
 * static inflate creates the layout and this binding in one call.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d0. */
class D0Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val photoImage: ImageView = root.findViewById(R.id.photoImage)
    @JvmField val selectedMask: View = root.findViewById(R.id.selectedMask)
    @JvmField val bestBadge: View = root.findViewById(R.id.bestBadge)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)

    companion object {
        // Returns the binding DataBindingUtil produces for R.layout.d0; attaching to parent
        // happens only when attachToParent is true and parent is not null.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): D0Binding =
            DataBindingUtil.inflate(inflater, R.layout.d0, parent, attachToParent)
    }
}
