/*
 * A no-argument callback bound to an ExitDialog: ACTION_EXIT reports the end for the dialog
 * content's key, and any other type reports a start and then dismisses the dialog.
 */
package com.lemon.cleaner.app.dialog

import app.settings.EventLogger

class ExitDialogAction(private val dialog: ExitDialog, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            ACTION_EXIT -> EventLogger.reportEnd(dialog.exitContent.key, false)
            else -> {
                EventLogger.reportStart(dialog.exitContent.key, false)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val ACTION_EXIT = 0
        const val ACTION_START_OTHER = 1
    }
}
