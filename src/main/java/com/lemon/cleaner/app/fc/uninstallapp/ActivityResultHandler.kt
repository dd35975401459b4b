/*
 * Resumes a coroutine the uninstall activity left suspended when a launched screen returns: pick 0
 * resumes with the current usage-stats permission, and any other pick resumes with whether the
 * result code was RESULT_OK.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume

class ActivityResultHandler(
    private val owner: UninstallAppActivity,
    private val pick: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) { when (pick) {
        0 -> {
            // The isActive check stops a continuation that has been cancelled or has already
            // finished from being resumed again.
            owner.permissionContinuation?.also { cont ->
                if (cont.isActive) {
                    cont.resume(UsageStatsPermission.isUsageStatsAllowed())
                }
            }
        }
        else -> {
            owner.confirmContinuation?.also { cont ->
                if (cont.isActive) {
                    cont.resume(result.resultCode == Activity.RESULT_OK)
                }
            }
        }
    } }
}
