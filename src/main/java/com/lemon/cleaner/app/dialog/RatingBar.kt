/*
 * Draws a row of star drawables and turns horizontal touches into a rating. onSizeChanged splits
 * the content width into equal cells. onDraw fits each drawable into a cell and records the drawn
 * width and start offset. onTouchEvent divides the touch position by that geometry to get a
 * fractional rating, which getRating turns into a whole star count. Style attributes read in init
 * supply the drawables, spacing, initial rating, star count and touch switch.
 */
package com.lemon.cleaner.app.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.lemon.cleaner.app.MbridgeResources
import kotlin.math.max
import kotlin.math.min

class RatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var emptyDrawable: Drawable? = null
    var filledDrawable: Drawable? = null
    var paint: Paint? = null
    @JvmField
    var rating = -1f
    var drawableWidth = 0
    var spacing: Float = 5f
    var listener: Listener? = null
    var touchEnabled = true
    var itemWidth = 0f
    var itemHeight = 0f
    var startOffset = 0f
    var starCount = 5
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without both drawables, as when no attributes were given, nothing is drawn.
        if (filledDrawable == null || emptyDrawable == null) return
        for (i in 0 until starCount) {
            val drawable = if (i < rating) filledDrawable else emptyDrawable
            val size = getMeasureDrawableSize(drawable!!)
            val drawableWidth = size.first
            val drawableHeight = size.second
            this.drawableWidth = drawableWidth
            // The offset pushes the row toward the end edge: with measuredWidth 300, paddings 20
            // and 20, drawableWidth 40 and spacing 5, the whole width is 220 and the offset is 10
            // + (300 - 20 - 220) = 70.
            startOffset = max(paddingStart / 2 + (measuredWidth - paddingEnd - getWholeWidth()), 0).toFloat()
            val startWidthOffset = (this.drawableWidth + spacing) * i + startOffset
            val startHeightOffset = (itemHeight - drawableHeight) / 2 + paddingTop
            val left = startWidthOffset.toInt()
            val top = startHeightOffset.toInt()
            val right = left + this.drawableWidth
            val bottom = top + drawableHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)

            // The outlines use the paint from init, whose colour is transparent.
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint!!
            )
            val width = measuredWidth //布局宽度
            val height = measuredHeight
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint!!)
        }
    }

    /**
     * Shrinks an oversized drawable to fit one cell while keeping its aspect ratio; for example, a
     * 100x80 drawable in a 50x60 cell scales by min(0.5, 0.75) to 50x40. A drawable no larger than
     * the cell keeps its intrinsic size.
     */
    private fun getMeasureDrawableSize(drawable: Drawable): Pair<Int, Int> {
        var drawableWidth = drawable.intrinsicWidth
        var drawableHeight = drawable.intrinsicHeight
        if (drawableWidth > itemWidth && drawableHeight > itemHeight) {
            val scale = min(itemWidth / drawableWidth, itemHeight / drawableHeight)
            drawableHeight = (drawableHeight * scale).toInt()
            drawableWidth = (drawableWidth * scale).toInt()
        } else if (drawableWidth > itemWidth && drawableHeight < itemHeight) {
            drawableHeight = (itemWidth * drawableHeight / drawableWidth).toInt()
            drawableWidth = itemWidth.toInt()
        } else if (drawableWidth < itemWidth && drawableHeight > itemHeight) {
            drawableWidth = (itemHeight * drawableWidth / drawableHeight).toInt()
            drawableHeight = itemHeight.toInt()
        }
        return Pair(drawableWidth, drawableHeight)
    }

    /**
     * Uses drawableWidth and startOffset from the last onDraw, so touches map to the geometry last
     * drawn. Touches before the first star leave the rating unchanged. Every event is consumed
     * while touch is enabled; otherwise, default View handling applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var newRating = -1f
        if (touchEnabled) {
            val eventX = event.x
            val relativeX = eventX - startOffset
            val unitWidth = drawableWidth + spacing
            // With drawableWidth 40, spacing 5 and offset 0, x = 100 gives 100 / 45 ≈ 2.22, which
            // fills stars 0 to 2 and reports 3.
            newRating = relativeX / unitWidth
            if (newRating <= 0) {
                newRating = -1f
            } else {
                val previous = rating
                // The listener call and redraw are skipped only when the new value exactly equals
                // the previous positive rating.
                val same = previous > 0 && previous == newRating
                rating = newRating
                if (!same) {
                    val passedRating = getRating()
                    if (null != listener && passedRating >= 1) {
                        listener!!.onRatingChanged(passedRating)
                    }
                    invalidate()
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (newRating > 0) listener?.onRatingTouched()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Converts the fractional rating to a star count capped at starCount: 2.22 becomes 3, a touch
     * far past the last star still gives starCount, and the unset -1 gives 0.
     */
    fun getRating(): Int {
        return min((rating + 1).toInt(), starCount)
    }

    fun getWholeWidth(): Int {
        return (drawableWidth * starCount + spacing * (starCount - 1)).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With width 300, spacing 5, paddings 20 and 20 and five stars, each cell is (300 - 4 * 5
        // - 20 - 20) / 5 = 48 wide.
        itemWidth = (w - (starCount - 1) * spacing - paddingStart - paddingEnd) / starCount
        itemHeight = (h - paddingTop - paddingBottom).toFloat()
    }

    interface Listener {
        fun onRatingChanged(rating: Int)
        fun onRatingTouched()
    }

    init {
        val intent = Intent("")
        intent.putExtra("", "")
        intent.putExtra("", 72000)
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.isDither = true
        paint!!.color = Color.TRANSPARENT
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = context.resources.displayMetrics.run {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                this
            )
        } //画笔宽度
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, MbridgeResources.StyleableRes.attrIdsThird)
            val drawable = arr.getDrawable(0)
            // A drawable at attribute 0 sets the spacing to its intrinsic width; otherwise,
            // attribute 1 gives a dimension that defaults to 5.
            spacing = if (drawable != null) {
                drawable.intrinsicWidth.toFloat()
            } else {
                arr.getDimension(1, 5f)
            }
            touchEnabled = arr.getBoolean( // 是否允许触摸
                2, true
            )
            emptyDrawable = arr.getDrawable( // 未被选中时的图片id
                3
            )
            filledDrawable = arr.getDrawable( // 被选中时的图片id
                6
            )

            rating = arr.getFloat( // 初始化评分
                4, -1f
            )

            starCount = arr.getInt( // 允许规定星星的个数
                5, MAX_SCORE
            )
            arr.recycle()
        }
    }

    companion object {
        private const val MAX_SCORE = 5
    }
}
