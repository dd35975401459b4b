/*
 * Binds layout a7's views by id once, at construction. Both progress and progressBar are
 * ProgressBars, so callers tell them apart only by field name.
 */
package binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a7. */
class A7Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val scanningTips: TextView = root.findViewById(R.id.scanningTips)
    @JvmField val progress: ProgressBar = root.findViewById(R.id.progress)
    @JvmField val progressText: TextView = root.findViewById(R.id.progressText)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    @JvmField val q: LottieAnimationView = root.findViewById(R.id.q)
}
