/*
 * Runs load on whichever thread runs the task with isRunning raised, clears the flag, then calls
 * onScanFinishedAll on every page on the main thread.
 */
package photos

import com.lemon.cleaner.lib.utils.ThreadUtils

/** Reads the recycle bin, then tells the pages that the scan is over. */
class ScanStartTask(private val manager: PhotoSelectionManager) : Runnable {
    override fun run() {
        manager.isRunning = true
        manager.load()
        manager.isRunning = false
        ThreadUtils.runOnUiThread { for (callback in manager.callbacks) callback?.onScanFinishedAll() }
    }
}
