/*
 * Wraps one sort-option row: it wires its container to a ClickHandler, sets the title from a
 * string resource, and draws arrow, background and text colour from the expanded and checked
 * flags. Taps reach onSelected, so it must be assigned before the first tap. resolveStatus turns
 * the title resource and checked flag into an UninstallState.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import androidx.core.content.ContextCompat
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext
import binding.DcBinding

class ItemViewHolder(
    val binding: DcBinding,
    val titleRes: Int,
    var expanded: Boolean,
) {

    lateinit var onSelected: (ItemViewHolder) -> Unit

    /**
     * Starts true, so a collapsed row needs one tap to expand and a second to turn checked false.
     */
    var checked: Boolean = true

    init {
        binding.container.setOnClickListener(ClickHandler(this, 2))
        binding.tvTitle.text = AppContext.get().getString(titleRes)
        // Draws the initial flags so the row is correct before any click.
        refreshView()
    }

    fun refreshView() {
        binding.ivArrow.setImageResource(
            if (expanded) {
                if (checked) {
                    R.drawable.ly
                } else {
                    R.drawable.lz
                }
            } else {
                if (checked) {
                    R.drawable.m1
                } else {
                    R.drawable.m2
                }
            }
        )
        binding.container.setBackgroundResource(if (expanded) R.drawable.lx else R.drawable.m0)
        binding.tvTitle.setTextColor(ContextCompat.getColor(AppContext.get(), if (expanded) R.color.ui else R.color.uj))
    }

    /**
     * Any title other than the three matched ones falls back to RunningState.
     */
    fun resolveStatus(): UninstallState = when (titleRes) {
        R.string.qw -> UninstallState.FinishedState(checked)
        R.string.qx -> UninstallState.RunningState(checked)
        R.string.qy -> UninstallState.PendingState(checked)
        else -> UninstallState.RunningState(checked)
    }

    companion object
}
