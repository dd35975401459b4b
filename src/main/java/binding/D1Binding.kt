/*
 * Binds layout d1 to its single date text and adds a static inflate that builds the view and
 * binding together.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d1. */
class D1Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val dateText: TextView = root.findViewById(R.id.dateText)

    companion object {
        // Delegates to DataBindingUtil.inflate with R.layout.d1, forwarding parent and
        // attachToParent unchanged to the inflater.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): D1Binding =
            DataBindingUtil.inflate(inflater, R.layout.d1, parent, attachToParent)
    }
}
