/*
 * RecyclerView that decides on each touch event whether its parent may intercept the gesture. It
 * compares the drag distance from the down point along each axis, then passes every event to the
 * normal RecyclerView dispatch.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InterceptRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var downX: Int = 0
    private var downY: Int = 0

    // Keeps mostly vertical drags from being intercepted by the parent.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records where the gesture started; each MOVE measures its distances from this
                // point.
                downX = event.x.toInt()
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // When the gesture ends, the start point resets and the block is lifted, so the
                // parent can intercept the next gesture.
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val deltaX = abs(x - downX)
                val deltaY = abs(y - downY)
                // Example: a down at (100,100) and a move to (110,140) give dx 10 and dy 40, so
                // the parent is blocked. Equal distances leave the parent free to intercept.
                parent.requestDisallowInterceptTouchEvent(deltaX < deltaY)
            }
            MotionEvent.ACTION_CANCEL -> {
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
