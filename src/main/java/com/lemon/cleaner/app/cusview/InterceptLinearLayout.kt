/*
 * LinearLayout whose onInterceptTouchEvent returns true from ACTION_DOWN onward, so it takes each
 * gesture itself and its children get no touches.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
