/*
 * Resolves the app icon, app name, date, size and selection CheckBox of layout db at construction;
 * callers read and set cbSelected directly, since the binding adds no listener or state of its
 * own.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.db. */
class DbBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val ivAppIcon: ImageView = root.findViewById(R.id.ivAppIcon)
    @JvmField val tvAppName: TextView = root.findViewById(R.id.tvAppName)
    @JvmField val tvDate: TextView = root.findViewById(R.id.tvDate)
    @JvmField val tvSize: TextView = root.findViewById(R.id.tvSize)
    @JvmField val cbSelected: CheckBox = root.findViewById(R.id.cbSelected)
}
