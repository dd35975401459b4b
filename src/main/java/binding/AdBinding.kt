/*
 * Holds the ViewPager2 found under R.id.pager and nested bindings for two included layouts,
 * resolved once in the constructor in the same way as AaBinding.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ad. */
class AdBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val pager: ViewPager2 = root.findViewById(R.id.pager)
    @JvmField val selectBar: DmBinding = DmBinding(root.findViewById(R.id.selectBar), bindingComponent)
    @JvmField val bottomBar: DkBinding = DkBinding(root.findViewById(R.id.bottomBar), bindingComponent)
}
