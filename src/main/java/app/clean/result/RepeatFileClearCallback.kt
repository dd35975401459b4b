/*
 * Turns the end of a repeat-file clear into an update of the result screen. When clearing
 * finishes, the presenter's cleaning animation view is set to repeat once and given a listener.
 * When that animation ends, the listener passes the presenter's cleanResult to updateTotal with
 * false. onStart and onProgress do nothing.
 */
package app.clean.result

import android.animation.Animator
import binding.AlBinding
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo

class RepeatFileClearCallback(val presenter: RepeatFileCleanPresenter) : ICallbackRepeatFileClear {

    override fun onStart() {}

    override fun onProgress(totalFileSize: Int, totalClearedSize: Int, repeatFileInfo: RepeatFileInfo) {}

    override fun onFinished(totalClearedSize: Int) {
        (presenter.activity!!.binding!! as AlBinding).cleaningLayout.lottieView.repeatCount = 1
        (presenter.activity!!.binding!! as AlBinding).cleaningLayout.lottieView.addAnimatorListener(RepeatAnimatorListener(presenter))
    }

    class RepeatAnimatorListener(val owner: RepeatFileCleanPresenter) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * Runs once the animation has stopped, so the total is refreshed only after the closing
         * playback.
         */
        override fun onAnimationEnd(animation: Animator) {
            owner.updateTotal(owner.cleanResult, false)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
