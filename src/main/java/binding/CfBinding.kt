/*
 * Exposes the tvPath text of layout cf and offers a static inflate that creates the view and its
 * binding in one step.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.cf. */
class CfBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val tvPath: TextView = root.findViewById(R.id.tvPath)

    companion object {
        // Delegates to DataBindingUtil.inflate with R.layout.cf; when attachToParent is true the
        // new view is added to parent, and with a null parent it is never attached.
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CfBinding =
            DataBindingUtil.inflate(inflater, R.layout.cf, parent, attachToParent)
    }
}
