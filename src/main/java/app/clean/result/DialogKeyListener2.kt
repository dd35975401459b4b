package app.clean.result

import android.content.DialogInterface
import android.view.KeyEvent
import app.adjust.Analytics

class DialogKeyListener2(val owner: RepeatFileCleanPresenter, val actionId: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val presenter = owner
        return when (actionId) {
            0 -> if (keyCode == KeyEvent.KEYCODE_BACK) {
                Analytics.onDialogAClose(presenter.activity)
                presenter.dialogA!!.dismissAllowingStateLoss()
                presenter.dialogA = null
                true
            } else false
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Analytics.onDialogCancel(presenter.activity)
                    dialog.dismiss()
                    true
                } else false
            }
        }
    }
}
