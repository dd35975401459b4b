/*
 * Binds layout a3: four included cards, each wrapped in CaBinding with the same binding component,
 * plus a progress bar and status text looked up by id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.a3. */
class A3Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val cardOne: CaBinding = CaBinding(root.findViewById(R.id.cardOne), bindingComponent)
    @JvmField val cardTwo: CaBinding = CaBinding(root.findViewById(R.id.cardTwo), bindingComponent)
    @JvmField val cardThree: CaBinding = CaBinding(root.findViewById(R.id.cardThree), bindingComponent)
    @JvmField val cardFour: CaBinding = CaBinding(root.findViewById(R.id.cardFour), bindingComponent)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    @JvmField val statusText: TextView = root.findViewById(R.id.statusText)

    companion object {
        // The short form passes no parent and does not attach, so the caller adds the root itself.
        // Both forms go through DataBindingUtil.inflate with layout a3.
        @JvmStatic fun inflate(inflater: LayoutInflater): A3Binding = inflate(inflater, null, false)
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): A3Binding =
            DataBindingUtil.inflate(inflater, R.layout.a3, parent, attachToParent)
    }
}
