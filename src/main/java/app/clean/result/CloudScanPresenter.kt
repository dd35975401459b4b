/*
 * On every resume, empties the results list, starts the scanner built from checkEnable with the
 * listener passed in, and calls playAnimation on the activity's binding. The activity must be
 * non-null by then, because it is force-unwrapped.
 */
package app.clean.result

import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem
import binding.A7Binding
import lorvovio.ScanListener
import melmedex.ScanConfig

class CloudScanPresenter(
    activity: CloudScanActivity?,
    scanListener: ScanListener,
    checkEnable: Boolean
) : BasePresenter<CloudScanActivity>(activity) {
    @JvmField
    val results = ArrayList<BaseVirusItem>()
    var cloudScanner: ScanConfig = ScanConfig(checkEnable)
    var callback: ScanListener = scanListener

    override fun onResume() {
        super.onResume()

        results.clear()
        cloudScanner.startScan(callback)

        val binding = activity!!.binding as A7Binding
        binding.q.playAnimation()
    }

    override fun release() {}
}
