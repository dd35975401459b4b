/*
 * Adds 8 dp of space to the right of and below every item. The super call leaves left and top at
 * zero, so gaps appear only after each item.
 */
package app.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.lib.utils.DpUtils

class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DpUtils.dp2px(context, 8f)
        outRect.bottom = DpUtils.dp2px(context, 8f)
    }

}
