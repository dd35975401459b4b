/*
 * Inflates the pager item layout itself and wraps the result with no DataBindingComponent. Its
 * only field is the ViewPager2 found in that layout.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.item_pager, made by its own inflate (not in the mapper). */
class PagerBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PagerBinding {
            // Inflated without attaching so the parent supplies the layout params. Attaching
            // happens next only when asked, and then parent must not be null or the !! throws.
            val view = inflater.inflate(R.layout.item_pager, parent, false)
            if (attachToParent) parent!!.addView(view)
            return PagerBinding(view, null)
        }
    }
}
