/*
 * Replaces the default removal animation with a slide to the right by the view's width plus a
 * fade, leaving adds, moves and changes to DefaultItemAnimator.
 */
package com.lemon.cleaner.lib.widget

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** The cleaned rows leave the list sliding out to the side, then the rest close up as usual. */
class CleanItemAnimator : DefaultItemAnimator() {

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        dispatchRemoveStarting(holder)
        view.animate()
            .translationX(view.width.toFloat())
            .alpha(0f)
            .setDuration(removeDuration)
            .withEndAction {
                // The holder's view is recycled for other rows, so its offset and opacity are
                // reset before RecyclerView is told the removal finished.
                view.translationX = 0f
                view.alpha = 1f
                dispatchRemoveFinished(holder)
            }
            .start()
        // False tells RecyclerView that nothing waits for runPendingAnimations, since this
        // animation has already started.
        return false
    }
}
