/*
 * Exposes the TabLayout and ViewPager2 of its layout, both looked up by id in the root view when
 * the binding is constructed.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.hg. */
class HgBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
}
