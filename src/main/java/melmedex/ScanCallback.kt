package melmedex

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.trustlook.sdk.cloudscan.k_2
import com.trustlook.sdk.data.b_2
import java.util.Locale
import lorvovio.ScanListener

class ScanCallback(
    private val config: ScanConfig,
    private val listener: ScanListener
) : k_2() {

    override fun a() {
        Logger.log(config.logTag, StringDecoder.decode("",""))
    }

    override fun b(statusCode: Int, errorMsg: String?) {
        Logger.log(
            config.logTag,
            StringDecoder.decode("",""),
            statusCode,
            errorMsg
        )
        listener.onResult(emptyList())
    }

    override fun c(results: List<b_2>) {
        val totalScanned = results.size
        val filteredApps = results.filter { it.e > 5 }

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
                StringDecoder.decode("",""),   firstApp.k,
                StringDecoder.decode("",""),   firstApp.c,
                StringDecoder.decode("",""),   firstApp.b,
                StringDecoder.decode("",""),   firstApp.h,
                StringDecoder.decode("",""),   firstApp.g?.getOrNull(1) ?: StringDecoder.decode("",""),
                StringDecoder.decode("",""),   firstApp.f?.joinToString(StringDecoder.decode("","")) ?: StringDecoder.decode("","")
            )
        }

        // 映射扫描结果为 VirusAppItem
        val virusItems = filteredApps.mapNotNull { app ->
            runCatching {
                VirusAppItem(
                    packageName = app.k,
                    appName = app.c,
                    versionCode = app.b,
                    score = app.e,
                    description = app.h.replace(StringDecoder.decode("",""), ""),
                    detailJson = app.f?.let {
                        if (it.size > 1) it[1] else it.joinToString(StringDecoder.decode("",""))
                    } ?: "",
                    complianceType = app.g?.getOrNull(1) ?: ""
                )
            }.getOrNull()
        }.toMutableList()

        ThreadUtils.runOnUiThread(ScanResultTask(virusItems, listener))
    }

    override fun d(current: Int, total: Int, app: b_2) {
        Logger.log(
            config.logTag,
            StringDecoder.decode("",""),
            current,
            total,
            app.c
        )
        listener.onCountUpdate(((current.toFloat() / total) * 100).toInt(), total)
    }

    override fun e() {
        Logger.log(config.logTag, StringDecoder.decode("",""))
        listener.onScanStart()
    }
}
