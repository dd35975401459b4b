/*
 * Binds layout a5 by wrapping its content view in H3Binding with the same binding component.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a5. */
class A5Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val content: H3Binding = H3Binding(root.findViewById(R.id.content), bindingComponent)
}
