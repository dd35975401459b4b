/*
 * Implements the four Animator.AnimatorListener callbacks, each touching
 * IndicatorAnimator.Companion and then throwing NullPointerException. The initializer also throws
 * NullPointerException, so constructing an instance fails before any callback can run.
 */
package com.lemon.cleaner.app.cusview

import android.animation.Animator

class AnimatorListenerStub : Animator.AnimatorListener {
    init {
        throw NullPointerException()
    }

    override fun onAnimationStart(animation: Animator) {
        IndicatorAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator) {
        IndicatorAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
        IndicatorAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animation: Animator) {
        IndicatorAnimator.Companion
        throw NullPointerException()
    }

}
