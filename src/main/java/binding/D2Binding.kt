/*
 * Holds the photo view, selection mask, tag view and CheckBox of layout d2, found by id at
 * construction; the companion inflate is the entry point when no view exists yet.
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

/** Binding of R.layout.d2. */
class D2Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val photoView: ImageView = root.findViewById(R.id.photoView)
    @JvmField val selectedMask: View = root.findViewById(R.id.selectedMask)
    @JvmField val bestTag: View = root.findViewById(R.id.bestTag)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)

    companion object {
        // @JvmStatic lets Java call D2Binding.inflate directly; the layout id is fixed to
        // R.layout.d2, so only the container and the attach flag vary per call.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): D2Binding =
            DataBindingUtil.inflate(inflater, R.layout.d2, parent, attachToParent)
    }
}
