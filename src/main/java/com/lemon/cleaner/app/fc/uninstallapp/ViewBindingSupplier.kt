/*
 * Supplies one of two values by pick: 0 returns the activity's binding cast to B0Binding, and any
 * other value returns a new adapter whose item clicks toggle selection.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import binding.B0Binding

@Suppress("UNCHECKED_CAST")
class ViewBindingSupplier(
    private val owner: UninstallAppActivity,
    private val pick: Int,
) : () -> Any {

    override fun invoke(): Any { return when (pick) {
        0 -> {
            val it = owner.binding
            it!! as B0Binding
        }
        else -> {
            UnInstallAppAdapter(ItemLambda(owner, 2) as (AppInfo) -> Unit)
        }
    } }
}
