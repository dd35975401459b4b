/*
 * Finds the single btnNext view of layout c7 at construction and exposes it as a public TextView
 * field.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c7. */
class C7Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val btnNext: TextView = root.findViewById(R.id.btnNext)
}
