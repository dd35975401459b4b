package app.adapters

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

/** What the similar-photo list tells its page: a photo's check box or the photo itself was touched. */
interface PhotoSimilarSelectionListener {
    fun onItemSelect(entity: PhotoSimilarItemInfo?)

    fun onItemClick(entity: PhotoSimilarItemInfo?)
}
