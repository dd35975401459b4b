/*
 * Keeps the ViewPager2 of one layout and nested bindings for two included layouts, all resolved
 * once during construction, so an id absent from the layout throws there rather than later.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.aa. */
class AaBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    @JvmField val selectBar: DmBinding = DmBinding(root.findViewById(R.id.selectBar), bindingComponent)
    @JvmField val bottomBar: DkBinding = DkBinding(root.findViewById(R.id.bottomBar), bindingComponent)
}
