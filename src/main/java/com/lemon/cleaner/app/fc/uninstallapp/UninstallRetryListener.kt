/*
 * Handles the empty-state widget's buttons: settings opens the app settings screen and sets the
 * activity's isRestored flag, and retry reloads apps using the current usage permission.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.view.View
import com.lemon.cleaner.app.fc.util.IntentHelper
import com.lemon.cleaner.lib.widget.EmptyAndRetryView

class UninstallRetryListener(
    private val activity: UninstallAppActivity,
) : EmptyAndRetryView.WidgetClickListener {

    override fun onSettingsClick(view: View) {
        val graph = IntentHelper.createAppSettingsIntent()
        activity.startActivity(graph)
        activity.isRestored = true
    }

    override fun onRetryClick(view: View) {
        activity.viewModel.loadInstallApps(UsageStatsPermission.isUsageStatsAllowed())
    }
}
