/*
 * Resolves a container, a Lottie animation view and three included layouts once during
 * construction, each include wrapped in its own nested binding.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.al. */
class AlBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val progressView: LottieAnimationView = root.findViewById(R.id.progressView)
    /**
     * The three nested bindings are built after the plain views, in declaration order, each over
     * the root that the include's id points to.
     */
    @JvmField val header: H7Binding = H7Binding(root.findViewById(R.id.header), bindingComponent)
    @JvmField val contentLayout: H4Binding = H4Binding(root.findViewById(R.id.contentLayout), bindingComponent)
    @JvmField val cleaningLayout: H5Binding = H5Binding(root.findViewById(R.id.cleaningLayout), bindingComponent)
}
