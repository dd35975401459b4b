/*
 * Handles two kinds of clicks on the similar-photo screen, chosen by the type given at
 * construction. Type 0 flips the selection of every category through the view model and logs the
 * new value. Any other type opens a confirmation dialog that shows the total selected size and
 * cannot be dismissed without a button.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.utils.FormatUtils

// Type 0 toggles the selection of all photos, any other type asks to confirm the clean.
class PhotoClickHandler(val fragment: SimilarPhotoActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // When AppUtils refuses the click, the selection stays as it is and only the
                // checkbox is reset: to the live data's isAllSelected, or, if there is no value
                // yet, to the inverse of its current state.
                if (!AppUtils.getInstance().isClickAllowed()) {
                    val selectionState = fragment.viewModel.selectionLiveData.value
                    val isToBeSelected = selectionState?.isAllSelected ?: !fragment.photoBinding.cbSelectAll.isChecked
                    fragment.photoBinding.cbSelectAll.isChecked = isToBeSelected
                    Logger.log(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                                + isToBeSelected
                    )
                } else {
                    val viewModel = fragment.viewModel
                    // For the photo type matched here, only the first category decides, and
                    // first() throws on an empty list. Otherwise the flag is true only when all
                    // categories are selected, and all() is also true for an empty list.
                    val isSelectAllDirty = if (viewModel.photoType == StringDecoder.decode("", "")) {
                        viewModel.categories.first().isSelectAllDirty
                    } else {
                        viewModel.categories.all { it.isSelectAll }
                    }
                    // Every category gets the inverse of the flag. With three categories all
                    // selected, the flag is true and selectAll(category, false) runs three times.
                    for (category in viewModel.categories) {
                        viewModel.photoSimilar.selectAll(category, !isSelectAllDirty)
                    }
                    Logger.log(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                                + !isSelectAllDirty
                    )
                }
            }

            else -> {
                val size = FormatUtils.formatTrashSize(fragment.viewModel.totalSelectedSize)
                val builder = CommonDialog.Builder().apply {
                    config.title = fragment.getString(R.string.d5)
                    config.positiveText = size
                    config.message = fragment.getString(R.string.m9)
                    setContentColor()
                }
                // The dialog is built before the buttons are set, so that both listeners can
                // receive the dialog instance.
                val dialog = builder.build()
                builder.setConfirmButton(fragment.getString(R.string.jq), DismissClickListener(dialog, 0))
                builder.setCancelButton(
                    fragment.getString(R.string.jv),
                    PhotoDialogClickListener(dialog, fragment)
                )
                dialog.run {
                    // Turned off before show, so the two buttons are the only way to close the
                    // dialog.
                    isCancelable = false
                    show(fragment.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }

}
