/*
 * Adapts a Runnable to MessageQueue.IdleHandler; it runs only once it is added to a looper's
 * queue.
 */
package com.lemon.cleaner.lib.utils

import android.os.MessageQueue

/** Runs [task] once, the next time the looper's queue has nothing else to do. */
class IdleHandlerTask(private val task: Runnable) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        task.run()
        // Returning false unregisters the handler after this call.
        return false
    }
}
