/*
 * Handles the end of a deletion started by VideoCleanPresenter.clearSelected. Only onFinished does
 * any work. It removes the deleted items from the presenter's shared category models and
 * recomputes each category's size and selection fields. It then starts the binding animations and
 * finishes the activity with presenter.selectedSize once the animator on t.r ends.
 */
package app.clean.result

import android.animation.Animator
import android.view.animation.AnimationUtils
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.main.adapter.VideoCategoryModel
import com.lemon.cleaner.app.main.adapter.VideoItem
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import binding.AnBinding

internal class VideoClearCallback(private val presenter: VideoCleanPresenter, private val clearedItems: List<VideoItem>) :
    ICallbackVideoClear {
    override fun onStart() {
    }

    override fun onProgress(progress: Int, max: Int, videoInfo: VideoInfo) {
    }

    override fun onFinished(cleared: Int) {
        // Without a binding, or with the activity already finishing, it returns early, so neither
        // the models nor the animation are updated.
        if (!presenter.hasBinding()) return

        val activity = presenter.activity
        if (activity!!.isFinishing) {
            return
        }

        if (clearedItems.size != 0) {
            val categories: ArrayList<VideoCategoryModel> = presenter.categories
            if (categories.size != 0) {
                for (category in categories) {
                    // removeAll matches by VideoItem equality. These are the same objects
                    // collected in clearSelected, so each deleted item is found.
                    category.videoItems.removeAll(clearedItems)
                }

                if (categories.size != 0) {
                    // Each category's fields are recomputed from its remaining items. For example,
                    // remaining items of 3 MB and 2 MB with one selected give totalSize 5 MB and
                    // selectedCount 1. allSelected becomes true whenever at least one item is
                    // selected, and id is reset to 0.
                    for (category in categories) {
                        category.id = 0
                        category.totalSize = 0
                        category.allSelected = false
                        category.selectedCount = 0

                        for (item in category.videoItems) {
                            category.totalSize = category.totalSize + item.info.size
                            if (item.info.isSelected) {
                                category.selectedCount++
                            }
                        }
                        if (category.selectedCount != 0) {
                            category.allSelected = true
                        }
                    }
                }
            }
        }

        val binding = activity.binding as AnBinding
        val anim = AnimationUtils.loadAnimation(activity, R.anim.m)
        binding.t.q.startAnimation(anim)

        binding.t.r.setRepeatCount(1)
        // Finishing the activity is deferred until this animator reports its end, and
        // finishWithTimeout receives the byte count summed in clearSelected.
        binding.t.r.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // presenter.activity is read again here and force-unwrapped, so it must still be
                // set when the animation ends.
                presenter.activity!!.finishWithTimeout(presenter.selectedSize)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
