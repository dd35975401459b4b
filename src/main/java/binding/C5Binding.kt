/*
 * Resolves the views of layout c5 by id once, at construction, and exposes them as public Java
 * fields through @JvmField, so no getters sit between callers and the views.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c5. */
class C5Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val scanCard: LinearLayout = root.findViewById(R.id.scanCard)
    @JvmField val iconView: View = root.findViewById(R.id.iconView)
    @JvmField val labelView: View = root.findViewById(R.id.labelView)
    /**
     * colorText, titleText and summaryText are typed as TextView, so a layout change that gives
     * any of these ids another view class fails with a cast error at construction.
     */
    @JvmField val colorText: TextView = root.findViewById(R.id.colorText)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val summaryText: TextView = root.findViewById(R.id.summaryText)
    @JvmField val scanButton: TextView = root.findViewById(R.id.scanButton)
    @JvmField val idleLayout: LinearLayout = root.findViewById(R.id.idleLayout)
    @JvmField val idleHint: View = root.findViewById(R.id.idleHint)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
