/*
 * Exposes the root of layout h5 as container, which must be a LinearLayout, and finds an ImageView
 * and a LottieAnimationView under it once, at construction.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h5. */
class H5Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val container: LinearLayout = root as LinearLayout
    @JvmField val ivScan: ImageView = root.findViewById(R.id.ivScan)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
}
