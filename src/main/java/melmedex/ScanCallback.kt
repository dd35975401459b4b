/*
 * Turns cloud scan events into ScanListener calls and logs each one under the config's tag. Start
 * and progress go straight to the listener, with progress turned into a percentage. An error ends
 * the scan with an empty result, while cancellation is only logged. On finish, the results are
 * narrowed to apps scoring above 5, the first of them is logged in detail, and each is mapped to a
 * VirusAppItem before the list goes to the listener.
 */
package melmedex

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.trustlook.sdk.cloudscan.CloudScanListener
import com.trustlook.sdk.data.AppInfo
import java.util.Locale
import lorvovio.ScanListener

class ScanCallback(
    private val config: ScanConfig,
    private val listener: ScanListener
) : CloudScanListener() {

    override fun onScanCanceled() {
        // The listener gets no call on cancellation.
        Logger.log(config.logTag, StringDecoder.decode("",""))
    }

    override fun onScanError(statusCode: Int, errorMsg: String?) {
        Logger.log(
            config.logTag,
            StringDecoder.decode("","") +
            statusCode +
            errorMsg
        )
        // An error counts as a finished scan with nothing found, delivered on the calling thread
        // rather than the UI thread.
        listener.onResult(emptyList())
    }

    override fun onScanFinished(results: List<AppInfo>) {
        val totalScanned = results.size
        // Keeps scores strictly above 5: a score of 6 passes, 5 does not.
        val filteredApps = results.filter { it.score > 5 }

        Logger.log(
            config.logTag,
            String.format(
                Locale.CHINA,
                StringDecoder.decode("",""),
                totalScanned,
                filteredApps.size
            )
        )

        filteredApps.firstOrNull()?.let { firstApp ->
            Logger.log(
                config.logTag,
                StringDecoder.decode("","") +   firstApp.packageName +
                StringDecoder.decode("","") +   firstApp.appName +
                StringDecoder.decode("","") +   firstApp.apkPath +
                StringDecoder.decode("","") +   firstApp.virusNameInCloud +
                StringDecoder.decode("","") +   (firstApp.category?.getOrNull(1) ?: StringDecoder.decode("","")) +
                StringDecoder.decode("","") +   (firstApp.summary?.joinToString(StringDecoder.decode("","")) ?: StringDecoder.decode("",""))
            )
        }

        // 映射扫描结果为 VirusAppItem
        val virusItems = filteredApps.mapNotNull { app ->
            runCatching {
                // (appName, packageName, sourcePath, score, threatType = the threat's name, description, virusType)
                VirusAppItem(
                    app.appName,
                    app.packageName,
                    app.apkPath,
                    app.score,
                    app.virusNameInCloud.replace(StringDecoder.decode("",""), ""),
                    app.summary?.let {
                        // A summary with two or more parts gives its second part, a single part is
                        // used whole, and a null summary gives an empty string.
                        if (it.size > 1) it[1] else it.joinToString(StringDecoder.decode("",""))
                    } ?: "",
                    app.category?.getOrNull(1) ?: ""
                )
            }.getOrNull()
        }.toMutableList()

        // Apps whose VirusAppItem construction throws are dropped; the rest are handed, with the
        // listener, to ScanResultTask run on the UI thread.
        ThreadUtils.runOnUiThread(ScanResultTask(virusItems, listener))
    }

    override fun onScanProgress(current: Int, total: Int, app: AppInfo) {
        Logger.log(
            config.logTag,
            StringDecoder.decode("","") +
            current +
            total +
            app.appName
        )
        // 3 of 12 gives 25; because the division is in float, a total of 0 gives 0 when current is
        // 0 and Int.MAX_VALUE otherwise.
        listener.onCountUpdate(((current.toFloat() / total) * 100).toInt(), total)
    }

    override fun onScanStarted() {
        Logger.log(config.logTag, StringDecoder.decode("",""))
        listener.onScanStart()
    }
}
