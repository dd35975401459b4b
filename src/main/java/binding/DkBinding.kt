/*
 * Resolves the footer LinearLayout, a Lottie animation view and three TextViews of layout dk at
 * construction; doneAnimView is a LottieAnimationView, so callers drive playback through that
 * library's API on this field.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dk. */
class DkBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val footerLayout: LinearLayout = root.findViewById(R.id.footerLayout)
    @JvmField val doneAnimView: LottieAnimationView = root.findViewById(R.id.doneAnimView)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)
}
