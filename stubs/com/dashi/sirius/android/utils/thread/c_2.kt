// Stand-in for the sirius SDK (not available here): its worker thread.
package com.dashi.sirius.android.utils.thread

object c_2 {
    @JvmStatic
    fun b(task: Runnable) {
        Thread(task).start()
    }
}
