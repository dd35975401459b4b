/*
 * Routes a click on the exit dialog to its content. Type CLICK_CANCEL hands perform an
 * ExitDialogAction of ACTION_START_OTHER, which reports a start and dismisses. Any other type
 * hands onFinished an ACTION_EXIT action. When each action runs is left to the content object.
 */
package com.lemon.cleaner.app.dialog

import android.view.View
import com.lemon.cleaner.app.dialog.ExitDialogAction.Companion.ACTION_EXIT
import com.lemon.cleaner.app.dialog.ExitDialogAction.Companion.ACTION_START_OTHER

class ExitDialogClickListener(
    private val dialog: ExitDialog,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            CLICK_CANCEL -> dialog.exitContent.perform(
                ExitDialogAction(
                    dialog,
                    ACTION_START_OTHER
                )
            )
            else -> dialog.exitContent.onFinished(
                ExitDialogAction(
                    dialog,
                    ACTION_EXIT
                )
            )
        }
    }

    companion object {
        private const val CLICK_CANCEL = 0
    }
}
