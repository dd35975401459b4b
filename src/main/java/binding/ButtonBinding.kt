/*
 * Inflates one small layout by its own method, outside the mapper, and binds it with a null
 * binding component.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.item_button, made by its own inflate (not in the mapper). */
class ButtonBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    /**
     * The root itself, cast; a layout whose root is not a LinearLayout throws here.
     */
    @JvmField val container: LinearLayout = root as LinearLayout
    @JvmField val button: TextView = root.findViewById(R.id.button)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ButtonBinding {
            // Passing parent with false still lets it shape the layout params; the view is then
            // added by hand, and parent!! throws if attachToParent is true with no parent.
            val view = inflater.inflate(R.layout.item_button, parent, false)
            if (attachToParent) parent!!.addView(view)
            return ButtonBinding(view, null)
        }
    }
}
