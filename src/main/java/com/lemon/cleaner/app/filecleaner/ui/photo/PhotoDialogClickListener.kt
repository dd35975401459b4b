/*
 * Handles clicks on a dialog shown over SimilarPhotoActivity, picking the action from a click type
 * fixed at construction. Type 0 reports an event and closes the dialog. Type 1 reports, closes,
 * opens MainActivity and finishes the owner. Any other type closes the dialog, deletes the items
 * of each category through the owner's view model, and posts the Empty state.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

class PhotoDialogClickListener(
    private val owner: SimilarPhotoActivity,
    val dialog: CommonDialog,
    private val clickType: Int
) : View.OnClickListener {
    /**
     * Takes the arguments in the opposite order and fixes the click type at 2, which falls to the
     * else branch.
     */
    constructor(dialog: CommonDialog, owner: SimilarPhotoActivity) : this(owner, dialog, 2)

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                StatisticsReporter.reportEventF(owner)
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                StatisticsReporter.reportEventG(owner)
                dialog.dismissAllowingStateLoss()
                owner.startActivity(
                    MainActivity.buildIntent(
                        owner,
                        StringDecoder.decode("","")
                    )
                )
                owner.finish()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                owner.viewModel.apply {
                    for (category in categories) {
                        photoSimilar.deleteItems(category)
                    }
                    stateLiveData.postValue(PhotoClearState.Empty.INSTANCE)
                }
            }
        }
    }
}
