/*
 * Handles key presses for several dialogs by choosing a branch from an integer type given at
 * construction: 0 is a ConfirmDialog, 1 a FileTypeDialog, 2 a PermissionDialog, and any other
 * value a ResultActivity whose rateDialog is closed. In every branch the back key dismisses with
 * state loss allowed and is consumed, while other keys return false so normal handling continues.
 * The target is cast inside onKey, so a type that does not match the target's class fails there
 * with a ClassCastException.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import app.adjust.Analytics

class DialogKeyListener(target: Any, type: Int) : DialogInterface.OnKeyListener {
    private val target: Any
    private val type: Int
    /**
     * The key action is not checked, so the first back event delivered, usually the down event,
     * already dismisses.
     */
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        when (type) {
            TYPE_CONFIRM -> {
                val confirmDialog: ConfirmDialog = target as ConfirmDialog
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    confirmDialog.dismissAllowingStateLoss()
                    return true
                }
                return false
            }
            TYPE_FILE_TYPE -> {
                val fileTypeDialog: FileTypeDialog = target as FileTypeDialog
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    fileTypeDialog.dismissAllowingStateLoss()
                    return true
                }
                return false
            }
            TYPE_PERMISSION -> {
                val permissionDialog: PermissionDialog = target as PermissionDialog
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    // Logs an analytics event carrying the dialog's eventTag before dismissing.
                    Analytics.getInstance().logEvent(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        permissionDialog.eventTag
                    )
                    permissionDialog.dismissAllowingStateLoss()
                    return true
                }
                return false
            }
            else -> {
                val result: ResultActivity = target as ResultActivity
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    result.rateDialog!!.dismissAllowingStateLoss()
                    return true
                }
                return false
            }
        }
    }

    companion object {
        private const val TYPE_CONFIRM = 0
        private const val TYPE_FILE_TYPE = 1
        private const val TYPE_PERMISSION = 2
    }

    init {
        this.target = target
        this.type = type
    }
}
