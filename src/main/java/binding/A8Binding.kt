/*
 * Binds layout a8's loading animation and content view once, at construction; a missing id throws
 * then.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a8. */
class A8Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val loadingView: LottieAnimationView = root.findViewById(R.id.loadingView)
    @JvmField val contentView: View = root.findViewById(R.id.contentView)
}
