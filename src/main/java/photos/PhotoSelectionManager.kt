/*
 * Keeps one shared in-memory view of the recycle bin: load rebuilds records and day groups from
 * the record table, updateSelection recounts from each record's selected flag, and removeSelected
 * restores or deletes the selected files and then calls load. isRunning is raised during
 * removeSelected, and ScanStartTask raises it around load. Pages are called through
 * ThreadUtils.runOnUiThread, while load and removeSelected do their blocking database and file
 * work on the caller's thread.
 */
package photos

import android.os.Environment
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.stg.db.AppDatabase
import com.lemon.cleaner.app.tool.DateFormatter
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import model.FileRecord
import java.io.File
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The photo recycle bin: the photos that the app's delete function moved aside (see fileclean.FileDeleter),
 * read from the record table, grouped by the day they were deleted, and their selection. The pages showing
 * it register in [callbacks] and are told on the main thread.
 */
class PhotoSelectionManager private constructor() {
    /**
     * Copy-on-write lists let pages register or unregister while a notification loop iterates,
     * without ConcurrentModificationException; null entries are skipped.
     */
    val callbacks: MutableList<IPhotoSimilar.UiCallback?> = CopyOnWriteArrayList()
    val groups = CopyOnWriteArrayList<FileGroup>()
    /** All the photos of the bin, newest first. */
    val records: MutableList<FileRecord> = CopyOnWriteArrayList()
    var totalCount = 0
    var selectedCount = 0
    var selectedSize = 0L
    /** A scan or a delete is under way. */
    var isRunning = false

    /** Reads the bin from the record table; on a background thread. */
    fun load() {
        val rows = ArrayList<FileRecord>()
        for (row in AppDatabase.getInstance(AppContext.context).getRecordDao().queryAll()) {
            // The cast throws ClassCastException if the DAO returns anything else.
            val record = row as FileRecord
            // Rows whose file is no longer in the bin are left out of the lists and of totalCount,
            // but their table rows stay.
            if (record.path != null && File(record.path).exists()) {
                rows.add(record)
            }
        }
        rows.sortByDescending { it.timestamp }
        val newGroups = ArrayList<FileGroup>()
        val calendar = Calendar.getInstance()
        // Sorting newest first puts the records of one day next to each other, so comparing with
        // the last group is enough: 18:00 and 09:00 of one day share a group, while 00:10 and
        // 23:50 of the day before start a new one.
        for (record in rows) {
            calendar.timeInMillis = record.timestamp
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val day = calendar.timeInMillis
            val last = newGroups.lastOrNull()
            if (last != null && last.date == day) {
                last.files.add(record)
            } else {
                newGroups.add(FileGroup(DateFormatter.formatDateMillis(day), day, arrayListOf(record)))
            }
        }
        // The new lists are built first, so the slow database and file checks finish before the
        // shared lists are touched.
        records.clear()
        records.addAll(rows)
        groups.clear()
        groups.addAll(newGroups)
        totalCount = rows.size
        // Recounting here keeps selectedCount and selectedSize in line with the records that
        // remain.
        updateSelection()
    }

    /** Counts the selected photos and their size. */
    fun updateSelection() {
        var count = 0
        var size = 0L
        // Two selected photos of sizes 100 and 250 give a count of 2 and a size of 350.
        for (record in records) {
            if (record.selected) {
                count++
                size += record.size
            }
        }
        selectedCount = count
        selectedSize = size
    }

    /** Tells the pages that the selection changed. */
    fun notifyChanged() {
        // Pages are told on the main thread even when this is called from a background thread.
        ThreadUtils.runOnUiThread { for (callback in callbacks) callback?.onSelectStateChanged() }
    }

    /**
     * Restores the selected photos to where they were, or deletes them for good, drops their records and
     * reads the bin again; on a background thread.
     */
    fun removeSelected(restore: Boolean): Boolean {
        isRunning = true
        var success = true
        val dao = AppDatabase.getInstance(AppContext.context).getRecordDao()
        // Each record is handled on its own: a failure keeps its table row and makes the result
        // false, but the remaining records are still processed.
        for (record in records.filter { it.selected }) {
            val file = File(record.path)
            // Deleting counts as done when the file is already gone; restoring moves the file back
            // to the path kept in hash.
            val done = if (restore) moveBack(file, File(record.hash)) else !file.exists() || file.delete()
            if (done) {
                dao.delete(record)
            } else {
                success = false
            }
        }
        // Reloading drops the removed files from the lists and recounts the selection.
        load()
        isRunning = false
        return success
    }

    private fun moveBack(from: File, to: File): Boolean {
        // A file already at the old path is never overwritten; the photo then stays in the bin and
        // keeps its row.
        if (to.exists()) {
            return false
        }
        to.parentFile?.mkdirs()
        // renameTo is the quick path when both paths lie on one file system; otherwise the file is
        // copied and the bin copy deleted.
        if (from.renameTo(to)) {
            return true
        }
        return try {
            // copyTo throws when the target already exists or on an I/O error, which gives false;
            // after a copy, the result is that of deleting the bin file.
            from.copyTo(to)
            from.delete()
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /** Folder of the bin at the root of the shared storage; the deleted file keeps its whole path below [SUB_DIR]. */
        @JvmField
        val ROOT_DIR: String = ".recycle"

        @JvmField
        val SUB_DIR: String = "photos"

        @Volatile
        private var instance: PhotoSelectionManager? = null

        @JvmStatic
        fun getInstance(): PhotoSelectionManager {
            // Double-checked locking: the volatile field lets the unlocked read see a finished
            // instance, and the second check inside the lock stops two threads from each building
            // one.
            return instance ?: synchronized(this) {
                instance ?: PhotoSelectionManager().also { instance = it }
            }
        }

        /** Makes the bin's folder, hidden from the gallery. */
        fun ensureInit() {
            getInstance()
            // The folder is .recycle/photos under the external storage root; mkdirs does nothing
            // when it already exists.
            val dir = File(Environment.getExternalStorageDirectory(), ROOT_DIR + File.separator + SUB_DIR)
            dir.mkdirs()
            // The .nomedia marker goes in .recycle, the parent folder, and media scanners skip a
            // folder holding one along with its subfolders; a failure to create it is swallowed by
            // runCatching.
            val noMedia = File(dir.parentFile, ".nomedia")
            if (!noMedia.exists()) {
                runCatching { noMedia.createNewFile() }
            }
        }
    }
}
