package binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ak. */
class AkBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val bannerView: View = root.findViewById(R.id.bannerView)
    @JvmField val switcher: LinearLayout = root.findViewById(R.id.switcher)
    @JvmField val switchButton: LinearLayout = root.findViewById(R.id.switchButton)
    @JvmField val maskView: View = root.findViewById(R.id.maskView)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
