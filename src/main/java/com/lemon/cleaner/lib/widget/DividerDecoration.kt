/*
 * Reserves space below each row except the last in getItemOffsets and paints a strip of that size
 * in onDraw; both judge the last row by the adapter's item count.
 */
package com.lemon.cleaner.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list's divider: [height] pixels of [color] below every row but the last. */
class DividerDecoration(val context: Context, private val height: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get height pixels below them and position 4 gets none; a
        // detached row (NO_POSITION) or an empty adapter gets nothing.
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < count - 1) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue
            }
            // The strip starts below the child's bottom margin, so it fills the gap getItemOffsets
            // added, and it spans the parent's width inside its padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            canvas.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + height).toFloat(), paint)
        }
    }
}
