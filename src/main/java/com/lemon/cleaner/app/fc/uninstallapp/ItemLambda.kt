/*
 * Four callbacks chosen by pick: reload apps, choose a sort order, toggle an app's selection, or
 * test whether an app has a given package name.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import androidx.lifecycle.viewModelScope
import com.lemon.clean.antivirus.luckygo.R
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ItemLambda(
    private val owner: Any,
    private val pick: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? { return when (pick) {
        0 -> {
            (owner as UninstallAppActivity).viewModel.loadInstallApps(p1 as Boolean)
            Unit
        }
        1 -> {
            val activity = owner as UninstallAppActivity
            val item = p1 as ItemViewHolder
            // Every sort order except the default one needs usage access
            if (!activity.viewModel.showSystemApps && item.titleRes != R.string.qx) {
                // The callback reapplies the sort and may reload once the user answers, while the
                // sort below is applied at once either way.
                activity.requestUsagePermission(ItemCallback(0, activity, item) as (Boolean) -> Unit)
            }
            activity.viewModel.changeSort(item.resolveStatus())
            Unit
        }
        2 -> {
            val activity = owner as UninstallAppActivity
            val app = p1 as AppInfo
            val viewModel = activity.viewModel
            // The selection flips in place, then checkChange runs in the view model's scope;
            // launch does not wait, so the click returns at once.
            app.selected = !app.selected
            viewModel.viewModelScope.launch { checkChange(viewModel) }
            Unit
        }
        else -> {
            (p1 as AppInfo).packageName == (owner as String)
        }
    } }
}
