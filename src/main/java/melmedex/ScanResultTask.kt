/*
 * Passes the stored item list unchanged to listener.onResult on whichever thread runs the task.
 */
package melmedex

import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem
import lorvovio.ScanListener

/** Hands the scan's virus items to the listener (posted to the main thread). */
class ScanResultTask(private val items: List<BaseVirusItem>, private val listener: ScanListener) : Runnable {
    override fun run() {
        listener.onResult(items)
    }
}
