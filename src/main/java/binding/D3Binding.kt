/*
 * Finds the single photo ImageView of layout d3 when constructed and exposes it as a public field.
 */
package binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d3. */
class D3Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val photoImage: ImageView = root.findViewById(R.id.photoImage)
}
