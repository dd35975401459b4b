/*
 * Resolves three views and two included layouts once when constructed; the includes are wrapped in
 * HaBinding and HcBinding, which receive this binding's component.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.an. */
class AnBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: View = root.findViewById(R.id.p)
    @JvmField val q: FrameLayout = root.findViewById(R.id.q)
    @JvmField val r: LottieAnimationView = root.findViewById(R.id.r)
    /**
     * The include's id sits on the included root, and that root is what each nested binding is
     * given.
     */
    @JvmField val t: HaBinding = HaBinding(root.findViewById(R.id.t), bindingComponent)
    @JvmField val u: HcBinding = HcBinding(root.findViewById(R.id.u), bindingComponent)
}
