/*
 * Finds the title and size texts, a plain moreView and the photoList RecyclerView of layout dp
 * under the root once, when the binding is constructed.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.dp. */
class DpBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val moreView: View = root.findViewById(R.id.moreView)
    @JvmField val photoList: RecyclerView = root.findViewById(R.id.photoList)
}
