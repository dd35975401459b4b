/*
 * Base for presenters that hold a nullable activity. Each lifecycle hook forwards to that activity
 * and is skipped while it is null.
 */
package app.clean.result

import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity

abstract class BasePresenter<ACTIVITY : BaseFunctionActivity<*, *>>(@JvmField val activity: ACTIVITY?) {

    fun updateTotal(totalSize: Long, success: Boolean) {
        activity?.finishWithTimeout(totalSize)
    }

    open fun reset() {}

    open fun onPause() {
        activity?.markPaused()
    }

    open fun onResume() {
        activity?.onScanStop()
    }

    open fun release() {
    }

    /**
     * True only while both an activity and its binding are attached.
     */
    fun hasBinding(): Boolean {
        return activity?.binding != null
    }
}
