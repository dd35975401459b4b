/*
 * Finds six SwitcherView rows and one divider view of one layout at construction, exposing each as
 * a public field.
 */
package binding

import android.view.View
import com.lemon.cleaner.app.clean.ui.SwitcherView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.ax. */
class AxBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val notificationSwitch: SwitcherView = root.findViewById(R.id.notificationSwitch)
    @JvmField val notificationDivider: View = root.findViewById(R.id.notificationDivider)
    @JvmField val firstRow: SwitcherView = root.findViewById(R.id.firstRow)
    @JvmField val secondRow: SwitcherView = root.findViewById(R.id.secondRow)
    @JvmField val thirdRow: SwitcherView = root.findViewById(R.id.thirdRow)
    @JvmField val fourthRow: SwitcherView = root.findViewById(R.id.fourthRow)
    /**
     * Every row is resolved unconditionally, so even optionalRow must exist in the layout or the
     * constructor throws; hiding it is up to the caller.
     */
    @JvmField val optionalRow: SwitcherView = root.findViewById(R.id.optionalRow)
}
