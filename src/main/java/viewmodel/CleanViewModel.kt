/*
 * Base model shared by the clean pages: three LiveData holders, plus plain readers over them that
 * turn a missing value into a default.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory

/**
 * The model of a function page: what its scan found ([categoriesLive]), the size found ([totalLive]) and
 * the size selected for cleaning ([selectedSizeLive]).
 */
open class CleanViewModel : ViewModel() {
    val totalLive = MutableLiveData<Long>()
    val categoriesLive = MutableLiveData<List<ProfessionalCategory>>()
    val selectedSizeLive = MutableLiveData<Long>()

    /**
     * Null until something posts a selected size.
     */
    val selectedSize: Long?
        get() = selectedSizeLive.value

    /** The size selected for cleaning. */
    fun totalSize(): Long = selectedSizeLive.value ?: 0L

    /**
     * Returns an empty list until the scan posts one; in the same way, totalSize reads 0 when
     * nothing has been selected.
     */
    fun categories(): List<ProfessionalCategory> = categoriesLive.value ?: emptyList()
}
