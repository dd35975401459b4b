/*
 * Gives a photo cell's two views, its image and its count text, each found by id in the root view
 * when the binding is constructed.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.hd. */
class HdBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val photoImage: ImageView = root.findViewById(R.id.photoImage)
    @JvmField val countText: TextView = root.findViewById(R.id.countText)
}
