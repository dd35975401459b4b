/*
 * Bridges an Animator's end callback to a suspended coroutine, so a suspending caller can wait
 * until an animation finishes.
 */
package com.lemon.cleaner.app

import android.animation.Animator
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] when the animation ends. */
class AnimationEndResumer(
    val continuation: CancellableContinuation<Unit>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Android's Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled
        // animation resumes the caller here too.
        continuation.resume(Unit)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
