/*
 * Runs one step of the similar-photo flow for the view model, chosen by the task id. Id 0 only
 * republishes the current selected size. Any other id reads each configured category from
 * photoSimilar, stores them on the view model, publishes a result or done state, and then
 * refreshes the selection.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import com.lemon.cleaner.app.StringDecoder
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import java.util.Collections

class PhotoSimilarTask(private val viewModel: PhotoSimilarViewModel, private val taskId: Int) :
    Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                viewModel.stateLiveData.postValue(PhotoClearState.Sized(viewModel.totalSelectedSize))
            }
            else -> {
                viewModel.hasLoaded = true
                val categories = viewModel.types.map {
                    viewModel.photoSimilar.getCategory(it).apply {
                        if (it == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
                            // Move the best photo of each group to the front
                            mGroupList.forEach {
                                // indexOfFirst gives -1 when no item is best, so index > 0 skips
                                // that case and also a best item that is already first; for
                                // example, a best item at index 2 is swapped with item 0.
                                val index = it.mItemList.indexOfFirst { it.isBest }
                                if (index > 0) {
                                    Collections.swap(it.mItemList, index, 0)
                                }
                            }
                        }
                        // Adds onto totalSelectedSize without resetting it; updateSelection later
                        // resets the total and recomputes it.
                        viewModel.accumulateSelectedSize(this)
                    }
                }
                viewModel.categories = categories

                val count = categories.sumOf { it.count }
                // Unlike postValue above, assigning value directly must happen on the main thread.
                viewModel.stateLiveData.value =
                    if (count > 0) {
                        PhotoClearState.Result(
                            count, viewModel.photoType == StringDecoder.decode(
                                "",
                                ""
                            ), categories
                        )
                    } else {
                        PhotoClearState.Done.INSTANCE
                    }
                // Runs after categories is assigned, because updateSelection reads that lateinit
                // property.
                viewModel.updateSelection(false)
            }
        }
    }
}
