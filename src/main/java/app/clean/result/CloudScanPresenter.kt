package app.clean.result

import annotations.ExposedField
import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import binding.A7Binding
import lorvovio.ScanListener
import melmedex.ScanConfig

class CloudScanPresenter(
    activity: CloudScanActivity?,
    scanListener: ScanListener,
    checkEnable: Boolean
) : BasePresenter<CloudScanActivity>(activity) {
    @ExposedField
    val results = ArrayList<Any>()
    var cloudScanner: ScanConfig = ScanConfig(checkEnable)
    var callback: ScanListener = scanListener

    override fun onResume() {
        super.onResume()

        results.clear()
        cloudScanner.startScan(callback)

        val binding = activity!!.binding as A7Binding
        binding.q.q()
    }

    override fun release() {}
}
