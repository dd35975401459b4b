/*
 * Looks up the views of layout c3 once, when the binding is built, and exposes them as public
 * fields so callers can change them directly. Each property initializer runs findViewById against
 * the same root in declaration order, so every lookup finishes before any caller can read a field.
 * The binding also holds one untyped fragment reference, which callers set after construction.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c3. */
class C3Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val statusPanel: LinearLayout = root.findViewById(R.id.statusPanel)
    @JvmField val statusBackground: View = root.findViewById(R.id.statusBackground)
    @JvmField val statusIcon: ImageView = root.findViewById(R.id.statusIcon)
    @JvmField val badgeView: View = root.findViewById(R.id.badgeView)
    @JvmField val countText: TextView = root.findViewById(R.id.countText)
    @JvmField val usedSizeText: TextView = root.findViewById(R.id.usedSizeText)
    @JvmField val totalSizeText: TextView = root.findViewById(R.id.totalSizeText)
    @JvmField val normalPanel: LinearLayout = root.findViewById(R.id.normalPanel)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val summaryText: TextView = root.findViewById(R.id.summaryText)
    @JvmField val hintView: View = root.findViewById(R.id.hintView)
    @JvmField val actionButton: LinearLayout = root.findViewById(R.id.actionButton)
    @JvmField val actionText: TextView = root.findViewById(R.id.actionText)
    @JvmField val topButton: View = root.findViewById(R.id.topButton)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    private var fragment: Any? = null
    /**
     * Replaces the held reference on each call, with no type check because the field is Any?;
     * passing null clears it.
     */
    fun setFragment(fragment: Any?) { this.fragment = fragment }
}
