// Stand-in for Play services tasks (not served here): a task that has already completed.
package com.google.android.gms.tasks

class Task<T>(val isSuccessful: Boolean, val result: T?) {
    /**
     * Runs the listener at once on the calling thread, while Play services posts it to the main
     * thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
