package melmedex

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.data.Region
import lorvovio.ScanListener

class ScanConfig(val isEnabled: Boolean) {
    val logTag: String

    val clientHolder: ScanClientHolder = ScanClientHolder()

    init {
        logTag = StringDecoder.decode("","")
        val builder =
            CloudScanClient.Builder(AppContext.context)
        builder.setRegion(Region.INTL)
        builder.setConnectionTimeout(30000)
        builder.setSocketTimeout(30000)
        clientHolder.client = builder.build()
    }

    /** Scans the installed apps; [listener] hears the progress and, on the main thread, the apps found bad. */
    fun startScan(listener: ScanListener) {
        clientHolder.client!!.startQuickScan(SafeScanCallback(ScanCallback(this, listener)))
    }
}
