/*
 * Passes the scan's start and finish from TrashClearHelper into the presenter.
 */
package app.clean.result

import com.lemon.cleaner.app.fc.helper.TrashClearHelper

/** Ends the app leftovers scan: takes the leftovers category found and shows it. */
class TrashScanCallback(private val presenter: TrashClearPresenter) : TrashClearHelper.ScanCallback {

    override fun onScanStart() {
        // Skipped when no activity is attached.
        presenter.activity?.state = 1
    }

    override fun onScanFinish(cancelled: Boolean) {
        presenter.pending = true
        // Only the first category is kept; an empty list leaves it null.
        presenter.category = presenter.clearHelper.categoryList.firstOrNull()
        presenter.showTrashResult("", cancelled)
    }
}
