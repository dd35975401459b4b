/*
 * Finds the scan icon, the spinner ImageView and the LottieAnimationView of layout h6 once, at
 * construction; all three are public fields, so callers change them without going through the
 * binding.
 */
package binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.h6. */
class H6Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val scanIcon: ImageView = root.findViewById(R.id.scanIcon)
    @JvmField val scanSpinner: ImageView = root.findViewById(R.id.scanSpinner)
    @JvmField val scanAnimation: LottieAnimationView = root.findViewById(R.id.scanAnimation)
}
