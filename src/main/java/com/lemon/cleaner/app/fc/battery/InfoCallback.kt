/*
 * Fills the battery page from each published BatteryItem. The status line and the four cards are
 * set on every call; then the progress bar animates over one second from its current value to the
 * current battery level. The activity's animating flag is raised here and lowered when the
 * animation ends, so calls that arrive mid-animation update only the texts.
 */
package com.lemon.cleaner.app.fc.battery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.lemon.cleaner.app.fc.util.BatteryReceiverHelper

/**
 * Shows on the battery page the facts the view model publishes: the level on the bar (animated), the
 * charging status under it, and the health, technology, temperature and voltage on the four cards.
 */
class InfoCallback(private val activity: BatteryInfoActivity) : (BatteryItem) -> Unit {

    override fun invoke(item: BatteryItem) {
        val binding = activity.requireBinding()
        binding.statusText.setText(item.getLevelLabelRes())
        binding.cardOne.value.setText(item.getStateLabelRes())
        binding.cardTwo.value.text = item.label
        binding.cardThree.value.text = item.value.toString()
        binding.cardFour.value.text = item.flags.toString()

        if (activity.animating) {
            return
        }
        // Set before start, so a call made while this animation runs skips creating a second one.
        activity.animating = true
        // The target level comes from BatteryReceiverHelper, not from item. The animator is kept
        // on the activity.
        activity.progressAnimator = ValueAnimator.ofInt(binding.progressBar.progress, BatteryReceiverHelper.getBatteryLevelPercent()).apply {
            duration = 1000L
            addUpdateListener(ProgressAnimatorListener(activity, 0))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    activity.animating = false
                }
            })
            start()
        }
    }
}
