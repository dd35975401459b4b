/*
 * Holds the elapsed-realtime moment when this object was first loaded, fixed for the process.
 */
package startup

import android.os.SystemClock

/** When the app's process started its application, read once on first use. */
object StartupTracker {
    @JvmField
    val recorder: Long = SystemClock.elapsedRealtime()
}
