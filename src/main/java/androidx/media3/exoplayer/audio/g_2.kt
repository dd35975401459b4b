/*
 * Runnable that starts the push SDK core with its config and callback.
 */
package androidx.media3.exoplayer.audio

import com.dashi.sirius.android.api.PushEvent
import com.dashi.sirius.android.api.c_2
import com.dashi.sirius.android.core.k_2

/** The app's start of the sirius SDK (kind 18). */
class g_2(private val kind: Int, private val core: k_2, private val callback: PushEvent, private val config: c_2) : Runnable {
    override fun run() {
        // The start runs on whichever thread executes this Runnable.
        core.start(config, callback)
    }
}
