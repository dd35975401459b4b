/*
 * Shows a confirmation dialog for the selected apps and removes a list of apps one at a time. The
 * outer run waits for a loaded list, adds up the known sizes, logs the selection count and shows
 * the dialog. Its button listeners are handed the dialog, and the one with the action label also
 * gets the selected list. The nested class starts one request per app and parks a continuation on
 * the activity, so the activity must resume it before the next app begins.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import app.adjust.Analytics
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DeleteSelectedAppsCoroutine(private val activity: UninstallAppActivity) {

    class UninstallAppsCoroutine(
        private val activity: UninstallAppActivity,
        private val appsToUninstall: List<AppInfo>
    ) {
        /**
         * Apps are handled in list order. A false result skips the event and the view-model
         * update, but the loop goes on. Cancelling while suspended throws out of the loop and
         * leaves the remaining apps untouched.
         */
        suspend fun run() {
            for (appInfo in appsToUninstall) {
                // Suspends until the activity resumes the continuation with the uninstall result
                val result = suspendCancellableCoroutine<Boolean> { continuation ->
                    activity.confirmContinuation = continuation
                    activity.permissionLauncher.launch(
                        Intent(
                            "",
                            Uri.fromParts(
                                "",
                                appInfo.packageName,
                                null
                            )
                        ).apply {
                            putExtra("", true)
                        }
                    )
                }
                if (result) {
                    Analytics.getInstance().trackEvent(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        appInfo.packageName
                    )
                    activity.viewModel.onPackageRemoved(appInfo.packageName)
                }
            }
        }
    }

    suspend fun run() {
        // first suspends until a Loaded state arrives and then stops collecting, so the dialog
        // reflects the list at that moment.
        val successState =
            activity.viewModel.uiState.first { it is ScanState.Loaded } as? ScanState.Loaded
        if (successState == null) return
        val selectedApps = successState.apps.filter { it.selected }
        var totalSize = 0L
        // Only positive sizes count. For example, sizes 2048, -1 and 0 give 2048; a total of 0
        // leaves the size line out of the message.
        for (appInfo in selectedApps) {
            // -1: the size could not be read
            if (appInfo.size > 0L) totalSize += appInfo.size
        }
        Analytics.getInstance().trackEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            selectedApps.size.toString()
        )
        val builder = CommonDialog.Builder()
        val commonDialog = builder.build()
        builder.config.title = activity.getString(R.string.uninstall_dialog_title)
        builder.config.message = (
            StringBuilder().apply {
                append(activity.getString(R.string.uninstall_dialog_message))
                if (totalSize > 0L) {
                    append(activity.getString(R.string.uninstall_dialog_size, FormatUtils.formatTrashSize(totalSize)))
                }
            }.toString()
        )
        // The cancel slot carries the action label and the listener that receives the selected
        // apps, while the confirm slot carries the dismiss label.
        builder.setCancelButton(
            activity.getString(R.string.uninstall_dialog_action),
            DialogClickListener(commonDialog, activity, selectedApps, 0))
        builder.setConfirmButton(
            activity.getString(R.string.uninstall_dialog_dismiss),
            ClickHandler(commonDialog, 0))
        commonDialog.show(
            activity.supportFragmentManager,
            StringDecoder.decode("", "")
        )
        v0_2.B(
            "",
            "",
            Analytics.getInstance(),
            StringDecoder.decode("", "")
        )
    }
}
