/*
 * Resolves sixteen views of one layout when the binding is built, among them frame layouts, a
 * Lottie view, a CircleProgressView, a PermissionView and a RecyclerView. Lookups run in
 * declaration order, so an id absent from the layout or a class mismatch throws at the first bad
 * field and the rest are never searched. Nothing here is bound to data; callers drive the views
 * directly.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lemon.cleaner.app.cusview.CircleProgressView
import com.lemon.cleaner.app.cusview.PermissionView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.aq. */
class AqBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val animBackground: View = root.findViewById(R.id.animBackground)
    @JvmField val animContainer: FrameLayout = root.findViewById(R.id.animContainer)
    /**
     * Single-letter fields are found exactly like the named ones; the layout, not this class,
     * decides which view each is.
     */
    @JvmField val q: FrameLayout = root.findViewById(R.id.q)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    @JvmField val progressView: CircleProgressView = root.findViewById(R.id.progressView)
    @JvmField val z: TextView = root.findViewById(R.id.z)
    @JvmField val t: LinearLayout = root.findViewById(R.id.t)
    @JvmField val u: View = root.findViewById(R.id.u)
    @JvmField val shrinkView: View = root.findViewById(R.id.shrinkView)
    @JvmField val fadeViewPrimary: View = root.findViewById(R.id.fadeViewPrimary)
    @JvmField val fadeViewSecondary: View = root.findViewById(R.id.fadeViewSecondary)
    @JvmField val headerLayout: LinearLayout = root.findViewById(R.id.headerLayout)
    @JvmField val r: TextView = root.findViewById(R.id.r)
    @JvmField val p: TextView = root.findViewById(R.id.p)
    @JvmField val w: PermissionView = root.findViewById(R.id.w)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
