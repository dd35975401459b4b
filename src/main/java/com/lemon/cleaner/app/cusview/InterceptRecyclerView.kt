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
            0 -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
            }
            1 -> {
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
            2 -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val deltaX = abs(x - downX)
                val deltaY = abs(y - downY)
                parent.requestDisallowInterceptTouchEvent(deltaX < deltaY)
            }
            3 -> {
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
