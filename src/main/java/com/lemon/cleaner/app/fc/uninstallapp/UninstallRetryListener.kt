package com.lemon.cleaner.app.fc.uninstallapp

import android.view.View
import com.lemon.cleaner.app.fc.util.IntentHelper
import com.lemon.cleaner.lib.widget.EmptyAndRetryView

class UninstallRetryListener(
    private val activity: UninstallAppActivity,
) : EmptyAndRetryView.Listener {

    override fun onOpenSettings(view: View) {
        val graph = IntentHelper.createAppSettingsIntent()
        activity.startActivity(graph)
        activity.returnedFromSettings = true
    }

    override fun onRetry(view: View) {
        activity.viewModel.loadInstallApps(UsageStatsPermission.isUsageStatsAllowed())
    }
}
