/*
 * Drives a shrink-and-fade animation on the host. On each frame both fade views go from opaque
 * toward transparent, and shrinkView's width and height go from startSize down to half of it.
 */
package com.lemon.cleaner.app.fc.ui.result

import android.animation.ValueAnimator

class ResultShrinkListener(private val host: ResultActivity, private val startSize: Float) : ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            host.binding!!.fadeViewPrimary.alpha = 1f - animation.animatedFraction
            host.binding!!.fadeViewSecondary.alpha = 1f - animation.animatedFraction

            val lp = host.binding!!.shrinkView.layoutParams
            // Example: startSize 200 gives 200 at fraction 0, 150 at 0.5 and 100 at 1, with toInt
            // dropping any fractional part.
            lp.width = (startSize - (startSize / 2) * animation.animatedFraction).toInt()
            lp.height = (startSize - (startSize / 2) * animation.animatedFraction).toInt()
        }
}
