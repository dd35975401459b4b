/*
 * Finds the icon, title, time and content views of layout cl once, at construction; all four are
 * looked up under the same root, so each id must resolve inside this layout's tree.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cl. */
class ClBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val timeText: TextView = root.findViewById(R.id.timeText)
    @JvmField val contentText: TextView = root.findViewById(R.id.contentText)
}
