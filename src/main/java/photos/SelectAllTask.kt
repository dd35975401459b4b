/*
 * Runs removeSelected, which sets and clears isRunning itself, on the task's own thread, then
 * passes its overall success to each page's onDeleteCompleted on the main thread.
 */
package photos

import com.lemon.cleaner.lib.utils.ThreadUtils

/** Restores ([restore]) or deletes for good the selected photos of the recycle bin, then tells the pages. */
class SelectAllTask(private val manager: PhotoSelectionManager, private val restore: Boolean) : Runnable {
    override fun run() {
        val success = manager.removeSelected(restore)
        ThreadUtils.runOnUiThread { for (callback in manager.callbacks) callback?.onDeleteCompleted(success) }
    }
}
