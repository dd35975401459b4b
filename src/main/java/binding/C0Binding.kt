/*
 * Holds the RatingBar class imported here, not the platform widget of that name, plus one text
 * view, both found at construction.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.cleaner.app.dialog.RatingBar
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.c0. */
class C0Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val ratingBar: RatingBar = root.findViewById(R.id.ratingBar)
    @JvmField val p: TextView = root.findViewById(R.id.p)
}
