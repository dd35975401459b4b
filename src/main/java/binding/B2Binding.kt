/*
 * Holds two text views of one layout, found once at construction; no click handling is set on them
 * here.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.b2. */
class B2Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val confirmButton: TextView = root.findViewById(R.id.confirmButton)
    @JvmField val skipButton: TextView = root.findViewById(R.id.skipButton)
}
