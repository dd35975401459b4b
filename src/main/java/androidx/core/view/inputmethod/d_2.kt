/*
 * Rating-dialog listener that marks the result page as left on purpose.
 */
package androidx.core.view.inputmethod

import com.lemon.cleaner.app.dialog.FiveStarDialog
import com.lemon.cleaner.app.fc.ui.result.ResultActivity

/**
 * The result page's listener of the rating dialog (kind 17): a five-star
 * rating leaves for the store, so the page marks that it is left on purpose, as its other prompts do.
 */
class d_2(private val target: Any, private val kind: Int) : FiveStarDialog.OnConfirmListener {
    /**
     * The cast throws if target is not a ResultActivity, so this listener must be built with that
     * page.
     */
    override fun onConfirm() {
        (target as ResultActivity).isRestored = true
    }
}
