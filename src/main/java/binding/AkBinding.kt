/*
 * Looks up a SwitcherView, a plain view and a RecyclerView once at construction; the plain View
 * field accepts any view class at its id, so callers cast if they need more.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.clean.ui.SwitcherView

/** Binding of R.layout.ak. */
class AkBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val switcher: SwitcherView = root.findViewById(R.id.switcher)
    @JvmField val bannerView: View = root.findViewById(R.id.bannerView)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
