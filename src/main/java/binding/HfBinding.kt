/*
 * Built from an array of views rather than one root: the first view is the binding's root, the
 * whole array is tagged through setRootTag, and each field is looked up with find over that same
 * array.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.hf. */
class HfBinding(bindingComponent: DataBindingComponent?, views: Array<View>) : BindingBase(bindingComponent, views[0]) {
    /**
     * Runs before the fields below, since Kotlin initializes in declaration order.
     */
    init { setRootTag(views) }
    @JvmField val scanImage: ImageView = find(views, R.id.scanImage)
    @JvmField val scanText: TextView = find(views, R.id.scanText)
    @JvmField val loadingView: View = find(views, R.id.loadingView)
    @JvmField val resultView: View = find(views, R.id.resultView)
}
