/*
 * Listener that reports whether a remote config fetch finished.
 */
package androidx.media3.exoplayer.analytics

import app.remoteconfig.RemoteConfigLoader
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lemon.cleaner.app.FetchCallback

/** The app's listener of a remote config fetch (kind 18). */
class c_2(private val kind: Int, private val loader: RemoteConfigLoader, private val callback: FetchCallback) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Only the task's success is forwarded. The Boolean the task yields is not read, so a
        // successful fetch always reports true.
        callback.onFetched(task.isSuccessful)
    }
}
