/*
 * Resolves an image view, three text views and a RecyclerView of one layout once in the
 * constructor, in declaration order; an id absent from the layout or a wrong view class throws
 * there instead of at first use.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.as. */
class AsBinding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val tvCount: TextView = root.findViewById(R.id.tvCount)
    @JvmField val btnAction: TextView = root.findViewById(R.id.btnAction)
    @JvmField val rvList: RecyclerView = root.findViewById(R.id.rvList)
}
