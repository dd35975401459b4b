/*
 * Updates a page's progress view on each animation frame. For type 0 the target must be a
 * BatteryInfoActivity and the animated value an Int. For any other type, it must be a
 * ResultActivity with a Float value. Otherwise a cast fails.
 */
package com.lemon.cleaner.app.fc.battery

import android.animation.ValueAnimator
import app.base.BaseBindingActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import binding.AqBinding

/**
 * 进度动画监听器，通过 type 区分要更新的页面
 *
 * @param target 持有进度视图的页面
 * @param type 0 表示充电页的进度条，其他值表示结果页的进度视图
 */
class ProgressAnimatorListener(
    val target: BaseBindingActivity<*>,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val binding = (target as BatteryInfoActivity).requireBinding()
                binding.progressBar.progress = animation.animatedValue as Int
            }
            else -> {
                // Throws if the binding is null or is not an AqBinding.
                val resultBinding = (target as ResultActivity).binding!! as AqBinding
                resultBinding.progressView.setProgress(animation.animatedValue as Float)
            }
        }
    }
}
