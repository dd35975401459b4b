package com.lemon.cleaner.app.cusview

import android.content.Context
import android.graphics.Canvas
import android.view.View

class CircleProgressView : View {
    private var degreesPerUnit: Float = 0.0F
    private var max = 0.0F
    private var progress = 0.0F

    constructor(context: Context?): super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(0, 0)
        throw NullPointerException()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        throw NullPointerException()
    }

    fun getMax(): Float {
        return this.max
    }

    fun setMax(max: Float) {
        this.max = max
        degreesPerUnit = 360 / max
    }

    fun getProgress(): Float {
        return this.progress
    }

    fun setProgress(progress: Float) {
        this.progress = progress * degreesPerUnit
        invalidate()
    }

}
