/*
 * Exposes the layout's one ScanView, the app's custom scan widget, looked up by id in the given
 * root at construction.
 */
package binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lemon.cleaner.app.cusview.ScanView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.hh. */
class HhBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val scanView: ScanView = root.findViewById(R.id.scanView)
}
