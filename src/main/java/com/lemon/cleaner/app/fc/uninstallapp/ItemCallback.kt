/*
 * Bundles three callbacks, chosen by pick, each reading its context from the untyped owner and
 * state fields.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ItemCallback(
    private val pick: Int,
    private val owner: Any,
    private val state: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? { return when (pick) {
        0 -> {
            // Runs after the usage permission request: the sort is reapplied from the row every
            // time, but apps reload with true only when access was granted.
            val activity = owner as UninstallAppActivity
            val filledViewHolder = state as ItemViewHolder
            val granted = p1 as Boolean
            activity.viewModel.changeSort(filledViewHolder.resolveStatus())
            if (granted) {
                activity.viewModel.loadInstallApps(true)
            }
            Unit
        }
        1 -> {
            // Collapses every row but the tapped one, so at most that one stays expanded, then
            // passes it to the toggle callback.
            val views = owner as Array<ItemViewHolder>
            val onToggle = state as (ItemViewHolder) -> Unit
            val viewHolder = p1 as ItemViewHolder
            views.filter { it != viewHolder }.forEach { it.expanded = false; it.refreshView() }
            onToggle(viewHolder)
            Unit
        }
        else -> {
            // Drops only the first element equal to the given one
            val found = owner as Ref.BooleanRef
            if (!found.element && p1 == state) {
                found.element = true
                false
            } else {
                true
            }
        }
    } }
}
