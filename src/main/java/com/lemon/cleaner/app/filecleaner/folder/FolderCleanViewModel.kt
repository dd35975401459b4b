/*
 * Holds the folder-clean state and the callbacks that the cleaner helper reports to. When all scan
 * tasks end, the scan callback flattens the cleaner's category lists, finds the entry of type 365
 * and reads its path list from the bundle. If paths exist, it deselects other selected entries,
 * selects that entry, records the paths and count, and posts Found; otherwise it posts Empty. The
 * clear callback posts Cleaned with the recorded count, and the other callbacks only log or do
 * nothing.
 */
package com.lemon.cleaner.app.filecleaner.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.v0_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.app.fc.helper.CategoryClearHelper
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.lemon.cleaner.lib.log.Logger

class FolderCleanViewModel : ViewModel() {
    companion object {
        val TAG = StringDecoder.decode("", "")
    }

    /**
     * Written only with postValue, so callbacks can update it from any thread; the activity
     * observes it.
     */
    val uiState = MutableLiveData<FolderUiState>()

    /**
     * The getter is exposed to JVM callers under the name cleaner.
     */
    @get:JvmName("cleaner")
    private val cleaner: CategoryClearHelper by lazy {
        // Created on first use from SwitchingSupplier; the activity reaches it through getCleaner.
        SwitchingSupplier<CategoryClearHelper>(this, 4).invoke() as CategoryClearHelper
    }

    fun getCleaner(): CategoryClearHelper {
        return cleaner
    }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onStart() {
            Logger.log(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
        }

        override fun onProgressUpdate(processType: Int, progress: Int, currentDir: String?) {
            Logger.log(
                v0_2.q("", "", Logger)
                    .append(StringDecoder.decode("", "")).append(processType).append(',')
                    .append(progress).append(',').append(currentDir).toString()
            )
        }

        // Found-junk and single-task events are ignored; results are read only in onAllTaskEnd.
        override fun onFoundJunk(category: Int, size: Long, count: Long, info: TrashInfo?) {
        }

        override fun onFoundJunk(size: Long, count: Long, info: TrashInfo?) {
        }

        override fun onSingleTaskEnd(category: Int, size: Long, count: Long) {
        }

        // Runs the same way whether or not canceled is true, since the flag is not checked.
        override fun onAllTaskEnd(canceled: Boolean) {
            Logger.log(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            // Entries from every category are gathered into one list before searching.
            val infoList = cleaner.categoryList.flatMap { it.trashInfoList }
            // Only the first entry of type 365 is used.
            val folderInfo = infoList.find { it.type == 365 }
            val state = if (folderInfo != null) {
                val paths = folderInfo.bundle.getStringArrayList(StringDecoder.decode("", ""))
                if (!paths.isNullOrEmpty()) {
                    // keep only the folder entry selected before cleaning
                    infoList.filter { it.isSelected && it.type != 365 }
                        .forEach { cleaner.onCheckedChanged(it) }
                    // Called only when the entry is unselected, just as the loop above calls it
                    // only on selected entries.
                    if (!folderInfo.isSelected) {
                        cleaner.onCheckedChanged(folderInfo)
                    }
                    FolderUiState.Found(paths).also {
                        // selectedCount becomes this list's size, e.g. 4 paths gives 4, which
                        // Cleaned later reports.
                        selected.addAll(paths)
                        selectedCount = paths.size
                    }
                } else FolderUiState.Empty
            } else FolderUiState.Empty
            // A null or empty path list also ends in Empty, so the activity goes straight to the
            // result page.
            uiState.postValue(state)
        }
    }

    /**
     * Set at scan end and reported unchanged by onFinish of the clear callback.
     */
    var selectedCount = 0

    /** The folders picked for the clean; a cancel empties it. */
    private val selected = ArrayList<String>()
    /**
     * Returns the backing list itself, so callers' changes alter it.
     */
    fun selectedItems(): MutableList<String> = selected

    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            Logger.log(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
        }

        override fun onProgressUpdate(processedCount: Int, totalCount: Int, item: TrashInfo?) {
            Logger.log(
                v0_2.q("", "", Logger)
                    .append(StringDecoder.decode("", "")).append(processedCount).append(',')
                    .append(totalCount).append(',').append(item).toString()
            )
        }

        override fun onFinish(canceled: Boolean) {
            Logger.log(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            // Posted whether or not the clear was canceled, using the count recorded at scan end.
            uiState.postValue(FolderUiState.Cleaned(selectedCount))
        }
    }
}
