/*
 * Scales a view from its own size to SELECTED_SCALE on both axes over DURATION milliseconds. Each
 * bind call builds and starts a new animator on the view it is given.
 */
package com.lemon.cleaner.app.cusview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.Interpolator

/**
 * Animates a dot of [PageIndicator]: the dot of the page just selected grows; with a reversing
 * [listener] the dot of the page left shrinks back.
 */
open class IndicatorAnimator {
    var listener: Interpolator? = null

    fun bind(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, SELECTED_SCALE),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, SELECTED_SCALE)
        )
        animator.duration = DURATION
        // Without a listener the animator keeps its default interpolator. The field is read only
        // here, so changing it affects only later bind calls.
        listener?.let { animator.interpolator = it }
        animator.start()
    }

    companion object {
        private const val SELECTED_SCALE = 1.5f
        private const val DURATION = 250L
    }
}
