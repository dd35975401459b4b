/*
 * Reacts to clear events from the trash-clear helper on behalf of a TrashClearPresenter. When
 * clearing finishes, it lets the looping scan animation reach its end, then hands the presenter's
 * selected total to updateTotal.
 */
package app.clean.result

import android.animation.Animator
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.helper.TrashClearHelper
import com.lemon.cleaner.lib.log.Logger

class ClearCallback(private val presenter: TrashClearPresenter) : TrashClearHelper.ClearCallback {

    override fun onClearStart() {
        Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onClearFinish(success: Boolean) {
        presenter.run {
            // Assumes the activity and its binding are still attached when clearing finishes, and
            // throws if either is null.
            val binding = activity!!.binding!!

            // A finite repeat count lets the running animation end, which is what fires the
            // listener added next.
            binding.scanLayout.scanAnimation.repeatCount = 1
            binding.scanLayout.scanAnimation.addAnimatorListener(AnimListener(presenter = this, success = success))
        }
    }

    private class AnimListener(private val presenter: TrashClearPresenter, private val success: Boolean) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // totalSize is read when the animation ends, so it reflects the selection at that
            // moment.
            presenter.updateTotal(presenter.totalSize, success)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
