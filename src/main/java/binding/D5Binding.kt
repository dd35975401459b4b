/*
 * Finds the card icon, title, summary and action views of layout d5 once, at construction;
 * cardAction is a TextView, so callers set its label and click listener directly.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lemon.clean.antivirus.luckygo.R

/** Binding of R.layout.d5. */
class D5Binding(root: View, bindingComponent: DataBindingComponent?) : BindingBase(bindingComponent, root) {
    @JvmField val cardIcon: ImageView = root.findViewById(R.id.cardIcon)
    @JvmField val cardTitle: TextView = root.findViewById(R.id.cardTitle)
    @JvmField val cardSummary: TextView = root.findViewById(R.id.cardSummary)
    @JvmField val cardAction: TextView = root.findViewById(R.id.cardAction)
}
