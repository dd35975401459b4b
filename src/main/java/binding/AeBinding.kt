/*
 * Resolves fourteen views of one layout when the binding is constructed and exposes them as public
 * fields. No includes or stubs are involved, so every field is a plain view reference. A wrong id
 * or a mismatched view class fails here, at construction, rather than at first use, and lookups
 * after the failing one never run.
 */
package binding

import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.cleaner.app.cusview.ScanView
import com.airbnb.lottie.LottieAnimationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ae. */
class AeBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val scanLayout: LinearLayout = root.findViewById(R.id.scanLayout)
    @JvmField val scanAnimView: ScanView = root.findViewById(R.id.scanAnimView)
    @JvmField val loadingLayout: LinearLayout = root.findViewById(R.id.loadingLayout)
    /**
     * Typed only as View, so any view class at this id satisfies the lookup; callers get no
     * subclass methods without a cast.
     */
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val resultView: LinearLayout = root.findViewById(R.id.resultView)
    @JvmField val countLayout: LinearLayout = root.findViewById(R.id.countLayout)
    @JvmField val tvCount: TextView = root.findViewById(R.id.tvCount)
    @JvmField val tvTips: TextView = root.findViewById(R.id.tvTips)
    @JvmField val listView: ExpandableListView = root.findViewById(R.id.listView)
    @JvmField val bottomLayout: LinearLayout = root.findViewById(R.id.bottomLayout)
    @JvmField val btnCompress: TextView = root.findViewById(R.id.btnCompress)
    @JvmField val compressingLayout: LinearLayout = root.findViewById(R.id.compressingLayout)
    /**
     * Declared as LottieAnimationView, so the layout must place that class or a subclass at this
     * id.
     */
    @JvmField val compressingAnimation: LottieAnimationView = root.findViewById(R.id.compressingAnimation)
}
