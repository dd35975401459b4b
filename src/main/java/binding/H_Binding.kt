/*
 * Exposes the single progress view of its layout, found by id in the root when the binding is
 * constructed.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h_. */
class H_Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val progressView: View = root.findViewById(R.id.progressView)
}
