// Replacement for the Trustlook cloud scan SDK (its server can't be had here): what a scan reports, on the main thread.
package com.trustlook.sdk.cloudscan

import com.trustlook.sdk.data.AppInfo

abstract class CloudScanListener {
    abstract fun onScanStarted()

    /** [current] of [total] apps scanned; [app] is the one just scored. */
    abstract fun onScanProgress(current: Int, total: Int, app: AppInfo)

    /** Every scanned app with its score; those with no known-bad match score 0. */
    abstract fun onScanFinished(results: List<AppInfo>)

    abstract fun onScanError(errorCode: Int, errorMessage: String?)

    abstract fun onScanCanceled()
}
