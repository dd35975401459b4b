/*
 * Finds the image, selection mask, CheckBox and separate click view of layout cv by id at
 * construction; the companion inflate builds the view and this binding together.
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

/** Binding of R.layout.cv. */
class CvBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val imageView: ImageView = root.findViewById(R.id.imageView)
    @JvmField val selectedMask: View = root.findViewById(R.id.selectedMask)
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    @JvmField val clickView: View = root.findViewById(R.id.clickView)

    companion object {
        // Inflates R.layout.cv through DataBindingUtil; with attachToParent false, the caller
        // still has to add the returned root to a parent.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CvBinding =
            DataBindingUtil.inflate(inflater, R.layout.cv, parent, attachToParent)
    }
}
