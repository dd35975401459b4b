package melmedex

import com.trustlook.sdk.cloudscan.k_2
import com.trustlook.sdk.data.b_2

/**
 * 转发扫描回调，转发结果时捕获所有 Throwable 并改为回传空列表
 */
class SafeScanCallback(private val callback: ScanCallback) : k_2() {
    override fun c(results: List<b_2>) {
        runCatching { callback.c(ArrayList(results)) }
            .onFailure { callback.c(emptyList()) }
    }

    override fun a() {
        callback.a()
    }

    override fun b(statusCode: Int, errorMsg: String?) {
        callback.b(statusCode, errorMsg)
    }

    override fun d(current: Int, total: Int, app: b_2) {
        callback.d(current, total, app)
    }

    override fun e() {
        callback.e()
    }
}
