/*
 * Binds layout a6. The ad container, scan layout and scan animation are looked up directly.
 * progressBlock, header and content each wrap their views in their own binding with the same
 * component, all at construction.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a6. */
class A6Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val scanLayout: LinearLayout = root.findViewById(R.id.scanLayout)
    @JvmField val scanAnimation: LottieAnimationView = root.findViewById(R.id.scanAnimation)
    @JvmField val progressBlock: H_Binding = H_Binding(root.findViewById(R.id.progressBlock), bindingComponent)
    @JvmField val header: H7Binding = H7Binding(root.findViewById(R.id.header), bindingComponent)
    @JvmField val content: H4Binding = H4Binding(root.findViewById(R.id.content), bindingComponent)
}
