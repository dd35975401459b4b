package com.lemon.cleaner.app.fc.uninstallapp

import databinding.ActivityUninstallAppBinding

@Suppress("UNCHECKED_CAST")
class ViewBindingSupplier(
    private val owner: UninstallAppActivity,
    private val pick: Int,
) : () -> Any {

    override fun invoke(): Any { return when (pick) {
        0 -> {
            val it = owner.binding
            it!! as ActivityUninstallAppBinding
        }
        else -> {
            UnInstallAppAdapter(ItemLambda(owner, 2) as (AppInfo) -> Unit)
        }
    } }
}
