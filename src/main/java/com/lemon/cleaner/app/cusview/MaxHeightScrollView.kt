/*
 * ScrollView that reads a maximum height from index 0 of its styleable attributes. When measuring,
 * it limits itself to that height, or to its child's height if that is smaller.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.lemon.cleaner.app.MbridgeResources

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): ScrollView(context, attributeSet, 0) {
    var maxHeightPx: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, MbridgeResources.StyleableRes.attrIdsFifth)
        // Without the attribute this is 0, and then any child taller than 0 px makes the view
        // measure 0 high.
        maxHeightPx = typedArray.getDimension(0, 0.0f).toInt()
        typedArray.recycle()
    }

    // Caps the measured height at maxHeightPx.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        // A first child must exist here; super.onMeasure has already measured it.
        val child = getChildAt(0)
        val childHeight = child.measuredHeight
        // Example: with a maximum of 300, a 500px child gives 300; a 200px child under a 250px
        // spec size gives 200.
        if (childHeight > maxHeightPx) {
            setMeasuredDimension(width, maxHeightPx)
        } else {
            setMeasuredDimension(width, Math.min(childHeight, height))
        }
    }
}
