/*
 * Dot indicator for a ViewPager, built by setViewPager, which reads the page count, registers this
 * view as the page listener and builds the dots. By default slideEnabled is false: all dots show
 * the unselected look, and a separate slider view with the selected look moves along them as pages
 * scroll. When slideEnabled is true, there is no slider, and onPageSelected swaps each dot's
 * drawable instead. If indicatorClass is set, bindDot creates instances of it to animate the newly
 * selected dot and, in reverse, the previous one.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import kotlin.math.abs

class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {
    @JvmField val context: Context = context
    @JvmField var viewPager: ViewPager? = null
    var pageCount: Int = 0
    /**
     * The page used to place the slider or highlight a dot. It is saved and restored with the view
     * state but only reaches the dots on the next buildDots.
     */
    private var currentPage: Int = 0
    /**
     * buildDots reads this, so it must be set before setViewPager to take effect.
     */
    var slideEnabled: Boolean = false
    private val dots: ArrayList<ImageView> = ArrayList()
    private val dotContainer: RelativeLayout
    private val dotWidth: Int
    private val dotHeight: Int
    private val dotSpacing: Int
    private val selectedDrawable: GradientDrawable
    private val unselectedDrawable: GradientDrawable
    /**
     * The page that was selected before; onPageSelected updates it only after bindDot, so bindDot
     * can still find the old dot.
     */
    private var selectedPage: Int = 0
    var slider: View? = null
        private set
    var indicatorClass: Class<out IndicatorAnimator>? = null

    init {
        this.setClipChildren(false)
        this.setClipToPadding(false)
        this.dotContainer = RelativeLayout(context)
        this.dotContainer.setClipChildren(false)
        this.dotContainer.setClipToPadding(false)
        this.addView(this.dotContainer)
        this.gravity = Gravity.CENTER
        // Size 6dp and spacing 8dp, so each page takes up 14dp, and that step is used for the
        // slider's margin and translation.
        this.dotWidth = this.dpToPx(6.0f)
        this.dotHeight = this.dpToPx(6.0f)
        this.dotSpacing = this.dpToPx(8.0f)
        // A radius of half the 6dp size turns the rounded rectangles into circles.
        val roundRadius = this.dpToPx(3.0f)
        val strokeWidth = this.dpToPx(0.0F)
        val strokeColor = context.resources.getColor(android.R.color.white)
        this.slideEnabled = false
        val dotSelectedColor = context.resources.getColor(android.R.color.white)
        val dotUnSelectedColor = context.resources.getColor(R.color.uq)
        selectedDrawable = GradientDrawable()
        selectedDrawable.cornerRadius = roundRadius.toFloat()
        selectedDrawable.setStroke(strokeWidth, strokeColor)
        selectedDrawable.setColor(dotSelectedColor)
        unselectedDrawable = GradientDrawable()
        unselectedDrawable.cornerRadius = roundRadius.toFloat()
        unselectedDrawable.setStroke(strokeWidth, strokeColor)
        unselectedDrawable.setColor(dotUnSelectedColor)
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Throws IllegalStateException when the pager has no adapter, before the adapter's count
        // is read.
        this.checkViewPager()
        this.pageCount = viewPager.adapter!!.count
        viewPager.setOnPageChangeListener(this)
        this.buildDots()
    }

    fun checkViewPager() {
        val pager = this.viewPager
        if (pager == null) {
            throw IllegalStateException(StringDecoder.decode("", ""))
        }
        if (pager.adapter == null) {
            throw IllegalStateException(StringDecoder.decode("", ""))
        }
    }

    fun buildDots() {
        // With zero or fewer pages, nothing is built and any existing dots stay.
        if (this.pageCount <= 0) {
            return
        }
        this.dots.clear()
        this.dotContainer.removeAllViews()
        val dotLayout = LinearLayout(this.context)
        this.dotContainer.addView(dotLayout)
        val count = this.pageCount
        // A single page gets no dots, so dots stays empty and bindDot skips it.
        if (count != 1) {
            for (index in 0 until count) {
                val dot = ImageView(this.context)
                val drawable = if (this.slideEnabled && this.currentPage == index) this.selectedDrawable else this.unselectedDrawable
                dot.setImageDrawable(drawable)
                val params = LinearLayout.LayoutParams(this.dotWidth, this.dotHeight)
                // The first dot has no left margin, so the dot row is exactly count*6dp +
                // (count-1)*8dp wide.
                params.leftMargin = if (index == 0) 0 else this.dotSpacing
                dotLayout.addView(dot, params)
                this.dots.add(dot)
            }
        }

        if (!this.slideEnabled) {
            val params = RelativeLayout.LayoutParams(this.dotWidth, this.dotHeight)
            // Places the slider over the current page's dot, for example 28dp in for page 2.
            params.leftMargin = (this.dotWidth + this.dotSpacing) * this.currentPage
            val sliderView = View(this.context)
            this.slider = sliderView
            sliderView.setBackgroundDrawable(this.selectedDrawable)
            this.dotContainer.addView(sliderView, params)
        }

        this.bindDot(this.currentPage)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(StringDecoder.decode("", ""), super.onSaveInstanceState())
        bundle.putInt(StringDecoder.decode("", ""), this.currentPage)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var restored: Parcelable? = state
        if (state is Bundle) {
            // Non-Bundle states pass through unchanged; a Bundle gives back currentPage and the
            // state saved by the superclass.
            this.currentPage = state.getInt(StringDecoder.decode("", ""))
            restored = state.getParcelable(StringDecoder.decode("", ""))
        }

        super.onRestoreInstanceState(restored)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!this.slideEnabled) {
            this.currentPage = position
            // Example: at position 1 with offset 0.5, the slider moves 1.5 * 14dp = 21dp. This
            // requires the slider that buildDots creates when slideEnabled is false.
            val translation = (position + positionOffset) * (this.dotWidth + this.dotSpacing)
            this.slider!!.translationX = translation
        }
    }

    override fun onPageSelected(position: Int) {
        if (this.slideEnabled) {
            this.currentPage = position
            for (index in 0 until this.dots.size) {
                val drawable = if (index == position) this.selectedDrawable else this.unselectedDrawable
                this.dots[index].setImageDrawable(drawable)
            }

            this.bindDot(position)
            this.selectedPage = position
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun bindDot(position: Int) {
        // Without an animator class, dot selection is shown only by drawables.
        if (this.indicatorClass == null) {
            return
        }
        try {
            if (position < this.dots.size) {
                if (position == this.selectedPage) {
                    // newInstance needs a public no-argument constructor; any failure is caught
                    // below and only printed.
                    val animator = this.indicatorClass!!.newInstance()
                    animator.bind(this.dots[position])
                } else {
                    val animator = this.indicatorClass!!.newInstance()
                    animator.bind(this.dots[position])
                    val previousAnimator = this.indicatorClass!!.newInstance()
                    // ReverseInterpolator maps input t to |1 - t|, running the animation backwards
                    // on the dot losing selection.
                    previousAnimator.listener = ReverseInterpolator()
                    previousAnimator.bind(this.dots[selectedPage])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds 0.5 to round to the nearest pixel: at density 3, 6dp gives 18.5, which becomes 18.
     */
    fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    class ReverseInterpolator : Interpolator {
        // Maps 0 to 1, 0.25 to 0.75 and 1 to 0.
        override fun getInterpolation(input: Float): Float = abs(1f - input)
    }
}
