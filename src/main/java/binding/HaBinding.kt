/*
 * Exposes three views of its layout: a plain view, an image and a Lottie animation view, each
 * found by id in the given root at construction.
 */
package binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ha. */
class HaBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val p: View = root.findViewById(R.id.p)
    @JvmField val q: ImageView = root.findViewById(R.id.q)
    @JvmField val r: LottieAnimationView = root.findViewById(R.id.r)
}
