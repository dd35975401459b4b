/*
 * Treats the root of layout d4 itself as adContainer, so construction throws ClassCastException
 * unless root is a FrameLayout.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d4. */
class D4Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root as FrameLayout
}
