/*
 * Adds 8 dp below every row and 8 dp more above the first, so rows sit 8 dp apart with an equal
 * gap at the top of the list.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.lib.utils.DpUtils

/** Spacing of the app lists: a gap above the first row and below every row. */
class AppItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The superclass zeroes the rectangle, so only these two sides end up set.
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DpUtils.dp2px(parent.context, 8f)
        }
        outRect.bottom = DpUtils.dp2px(parent.context, 8f)
    }
}
