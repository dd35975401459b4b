/*
 * Square view that draws a clockwise progress arc from the top. setMax fixes how many degrees one
 * unit of progress is worth, and setProgress converts a value into a sweep angle and redraws.
 * Because of this, setMax has to be called before setProgress.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView : View {
    /**
     * Equals 360 divided by max; it stays 0 until setMax runs, so any progress set before then
     * draws no arc.
     */
    private var degreesPerUnit: Float = 0.0F
    private var max = 0.0F
    private var progress = 0.0F
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val bounds = RectF()

    constructor(context: Context?): super(context)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller measured side for both dimensions, so 300x200 becomes 200x200.
        val size = Math.min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the 8px stroke centred on the bounds edge, insetting by 4px keeps the whole stroke
        // inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // A start angle of -90 degrees is the top of the circle, and a positive sweep runs
        // clockwise.
        canvas.drawArc(bounds, -90f, progress, false, paint)
    }

    fun getMax(): Float {
        return this.max
    }

    fun setMax(max: Float) {
        this.max = max
        // Float division, so max 100 gives 3.6, and max 0 gives Infinity rather than an exception.
        degreesPerUnit = 360 / max
    }

    fun getProgress(): Float {
        return this.progress
    }

    fun setProgress(progress: Float) {
        // Stores the sweep angle, not the raw value: with max 100, setProgress(25) stores 90, and
        // getProgress then returns 90.
        this.progress = progress * degreesPerUnit
        invalidate()
    }

}
