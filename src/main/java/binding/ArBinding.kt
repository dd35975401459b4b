/*
 * Holds a ViewPager2, a BottomNavigationView and a permission view from one layout, all found once
 * at construction.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ar. */
class ArBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    @JvmField val bottomNav: BottomNavigationView = root.findViewById(R.id.bottomNav)
    /**
     * Written with its fully qualified name instead of an import; it is the same PermissionView
     * class that AqBinding imports.
     */
    @JvmField val permissionView: com.lemon.cleaner.app.cusview.PermissionView = root.findViewById(R.id.permissionView)
}
