/*
 * Holds the one CheckBox of its layout, found once during construction; its checked state lives in
 * the view itself and is not copied here.
 */
package binding

import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ag. */
class AgBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val deleteOriginCheckBox: CheckBox = root.findViewById(R.id.deleteOriginCheckBox)
}
