/*
 * Adapts a ScanCallback to the CloudScanListener interface, passing every event on unchanged
 * except the finished list, which is copied first.
 */
package melmedex

import com.trustlook.sdk.cloudscan.CloudScanListener
import com.trustlook.sdk.data.AppInfo

/**
 * 转发扫描回调，转发结果时捕获所有 Throwable 并改为回传空列表
 */
class GuardedScanCallback(private val callback: ScanCallback) : CloudScanListener() {
    override fun onScanFinished(results: List<AppInfo>) {
        // If the first delivery throws part-way, the callback gets onScanFinished a second time
        // with an empty list; a throw from that second call is not caught.
        runCatching { callback.onScanFinished(ArrayList(results)) }
            .onFailure { callback.onScanFinished(emptyList()) }
    }

    override fun onScanCanceled() {
        callback.onScanCanceled()
    }

    override fun onScanError(statusCode: Int, errorMsg: String?) {
        callback.onScanError(statusCode, errorMsg)
    }

    override fun onScanProgress(current: Int, total: Int, app: AppInfo) {
        callback.onScanProgress(current, total, app)
    }

    override fun onScanStarted() {
        callback.onScanStarted()
    }
}
