/*
 * Adds a page state and a selected size to the shared clean model.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData

/** The junk clean page's model: its state and the size selected for cleaning. */
class TrashCleanViewModel : CleanViewModel() {
    val state = MutableLiveData<Int>()

    /** The size selected for cleaning, which is what the clean frees. */
    val totalSize = MutableLiveData<Long>()

    /**
     * Both setters use setValue, so they must be called on the main thread.
     */
    fun setState(value: Int) {
        state.value = value
    }

    /**
     * Writes this class's totalSize holder, not the base class's selectedSizeLive, so the base
     * totalSize() does not see this value.
     */
    fun setSelectedSize(size: Long) {
        totalSize.value = size
    }
}
