/*
 * Resolves four views and two includes at construction; scanLayout and resultLayout become
 * H6Binding and H9Binding over their include roots, sharing this binding's component.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.am. */
class AmBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val progressView: LottieAnimationView = root.findViewById(R.id.progressView)
    /**
     * loadingView and emptyView are typed as plain View, so any view class at those ids satisfies
     * the lookup.
     */
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val emptyView: View = root.findViewById(R.id.emptyView)
    @JvmField val scanLayout: H6Binding = H6Binding(root.findViewById(R.id.scanLayout), bindingComponent)
    @JvmField val resultLayout: H9Binding = H9Binding(root.findViewById(R.id.resultLayout), bindingComponent)
}
