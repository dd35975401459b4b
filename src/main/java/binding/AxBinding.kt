package binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ax. */
class AxBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val notificationSwitch: LinearLayout = root.findViewById(R.id.notificationSwitch)
    @JvmField val notificationDivider: View = root.findViewById(R.id.notificationDivider)
    @JvmField val firstRow: LinearLayout = root.findViewById(R.id.firstRow)
    @JvmField val secondRow: LinearLayout = root.findViewById(R.id.secondRow)
    @JvmField val thirdRow: LinearLayout = root.findViewById(R.id.thirdRow)
    @JvmField val fourthRow: LinearLayout = root.findViewById(R.id.fourthRow)
    @JvmField val optionalRow: LinearLayout = root.findViewById(R.id.optionalRow)
}
