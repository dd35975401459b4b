/*
 * Holds the state of one similar-photo screen for a given photo type string. The type picks which
 * scanner categories to read, and the scanner is created lazily. uiCallback turns scanner events
 * into delayed PhotoSimilarTask runs: a finished scan loads results, and a completed delete
 * refreshes the size. updateSelection rebuilds the selected count, the select-all flag and the
 * total size from categories and publishes them, so categories must be assigned first.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory

class PhotoSimilarViewModel(val photoType: String) : ViewModel() {

    class PhotoSimilarViewModelFactory(private val photoType: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhotoSimilarViewModel(photoType) as T
        }
    }

    companion object {
        /**
         * Matches photoType against three decoded strings; any other value yields an empty array,
         * so a load finds no photos and ends in Done.
         */
        fun typesFor(photoType: String): Array<IPhotoSimilar.EnumPhotoSimilarType> {
            return when (photoType) {
                StringDecoder.decode("", "") -> {
                    arrayOf(
                        IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING
                    )
                }
                StringDecoder.decode("", "") -> {
                    arrayOf(
                        IPhotoSimilar.EnumPhotoSimilarType.BLUR,
                        IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT
                    )
                }
                StringDecoder.decode("", "") -> {
                    arrayOf(
                        IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT
                    )
                }
                else -> arrayOf()
            }
        }
    }

    /**
     * Created on the first read of photoSimilar and reused after that.
     */
    private val photoSimilarLazy = lazy(SwitchingSupplier<Any?>(this, 12))

    val photoSimilar: IPhotoSimilar
        get() = photoSimilarLazy.value as IPhotoSimilar

    val types: Array<IPhotoSimilar.EnumPhotoSimilarType> = typesFor(photoType)

    /**
     * Assigned only by PhotoSimilarTask when loading; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: List<PhotoSimilarCategory>

    var hasLoaded = false
    /**
     * One-shot flag: the next onSelectStateChanged passes it as notifyEvent and clears it.
     */
    var selectionChanged = false
    val stateLiveData = MutableLiveData<PhotoClearState>()
    val selectionLiveData = MutableLiveData<PhotoItemState>()
    /**
     * Sum of fileSize over the selected items of all categories.
     */
    var totalSelectedSize = 0L

    val uiCallback = object : IPhotoSimilar.UiCallback {
        override fun onScanStart() {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        override fun onScanFoundOneGroup(enumPhotoSimilarType: IPhotoSimilar.EnumPhotoSimilarType) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + enumPhotoSimilarType)
        }

        override fun onScanProgress(
            index: Int,
            total: Int,
            photoSize: Int,
            moveTime: Long
        ) {
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + index + "," + total + "," + photoSize + "," + moveTime
            )
        }

        override fun onScanFinishedAll() {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // Loads results one second after the scan ends, through task id 1.
            ThreadUtils.postDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, 1), 1000)
        }

        override fun onDeleteCompleted(success: Boolean) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + success)
            // Republishes the selected size one second after the delete, through task id 0.
            ThreadUtils.postDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, 0), 1000)
        }

        override fun onSelectStateChanged() {
            // Read before clearing, so this change still carries the flag while later changes
            // report false.
            val changed = selectionChanged
            if (selectionChanged) {
                selectionChanged = false
            }
            updateSelection(changed)
        }
    }

    fun updateSelection(notifyEvent: Boolean) {
        val selectedCount = categories.sumOf { it.selectedCount }
        // For the matching type, only the first category's dirty select-all flag counts; otherwise
        // every category must be fully selected, so two categories with one partly selected give
        // false.
        val isSelectAll = if (photoType == StringDecoder.decode(
                "",
                ""
            )) {
            categories.first().isSelectAllDirty
        } else {
            categories.all { it.isSelectAll }
        }
        // Reset first, because accumulateSelectedSize only adds and would otherwise count items
        // twice.
        totalSelectedSize = 0
        categories.forEach { accumulateSelectedSize(it) }
        selectionLiveData.value = PhotoItemState(
            selectedCount,
            isSelectAll,
            notifyEvent
        )
    }

    /**
     * Adds the fileSize of each selected item in every group of the category; for example,
     * selected items of 100 and 250 add 350.
     */
    fun accumulateSelectedSize(category: PhotoSimilarCategory) {
        category.mGroupList.forEach {
            it.mItemList.forEach {
                if (it.isSelected) {
                    totalSelectedSize += it.fileSize
                }
            }
        }
    }

}
