// Replacement for the Trustlook cloud scan SDK (its server can't be had here): scores the installed apps on the device against its own data file, known_bad.xml beside this file (SHA-256 digests of APKs known as bad).
package com.trustlook.sdk.cloudscan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Xml
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.Region
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Scans the apps the user installed (system apps left out): the SHA-256 of each app's APK file is looked up in
 * the known-bad list; an app is given the score, threat name, category and summary of the group that holds its
 * digest, and score 0 when none does. Results go to the listener on the main thread.
 */
class CloudScanClient private constructor(builder: Builder) {
    private val context: Context = builder.context.applicationContext
    val region: Region = builder.region
    /**
     * Nothing in this client reads the connection or socket timeout, because the scan makes no
     * network request. In the Trustlook SDK they limit the client's requests to its cloud server.
     */
    val connectionTimeout: Int = builder.connectionTimeout
    val socketTimeout: Int = builder.socketTimeout

    private val mainHandler = Handler(Looper.getMainLooper())

    fun startQuickScan(listener: CloudScanListener) {
        Thread({ scan(listener) }, "CloudScan").start()
    }

    private fun scan(listener: CloudScanListener) {
        mainHandler.post { listener.onScanStarted() }
        val knownBad = try {
            loadKnownBad()
        } catch (e: Exception) {
            mainHandler.post { listener.onScanError(ERROR_NO_DATA, e.message) }
            return
        }
        val packageManager = context.packageManager
        val packages = installedPackages(packageManager).filter { isUserApp(it) }
        val results = ArrayList<AppInfo>(packages.size)
        for ((index, packageInfo) in packages.withIndex()) {
            val app = appInfoOf(packageManager, packageInfo)
            knownBad.firstOrNull { it.matches(app) }?.applyTo(app)
            results.add(app)
            mainHandler.post { listener.onScanProgress(index + 1, packages.size, app) }
        }
        mainHandler.post { listener.onScanFinished(results) }
    }

    private fun installedPackages(packageManager: PackageManager): List<PackageInfo> = packageManager.getInstalledPackages(0)

    private fun isUserApp(packageInfo: PackageInfo): Boolean {
        val app = packageInfo.applicationInfo ?: return false
        return app.flags and ApplicationInfo.FLAG_SYSTEM == 0
    }

    private fun appInfoOf(packageManager: PackageManager, packageInfo: PackageInfo): AppInfo {
        val applicationInfo = packageInfo.applicationInfo
        val apkPath = applicationInfo?.sourceDir
        val app = AppInfo(packageInfo.packageName, apkPath)
        app.appName = applicationInfo?.loadLabel(packageManager)?.toString()
        val apk = apkPath?.let { File(it) }
        if (apk != null && apk.isFile) {
            app.size = apk.length()
            app.sha256 = try {
                sha256(apk)
            } catch (e: Exception) {
                null
            }
        }
        return app
    }

    /**
     * Reads the known-bad list: `<known-bad>` holds `<group virus-name= score=>` elements, each with its
     * `<category>` and `<summary>` lines and the `<sha256>` digests of the APKs it names.
     */
    private fun loadKnownBad(): List<KnownBad> {
        val data = CloudScanClient::class.java.getResourceAsStream(DATA_NAME) ?: throw IllegalStateException("no $DATA_NAME")
        val groups = ArrayList<KnownBad>()
        data.use {
            val parser = Xml.newPullParser()
            parser.setInput(it, "UTF-8")
            var group: KnownBad? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.END_TAG && parser.name == "group") {
                    group?.let { groups.add(it) }
                    group = null
                }
                if (parser.eventType != XmlPullParser.START_TAG) continue
                if (parser.name == "group") {
                    group = KnownBad(parser.getAttributeValue(null, "virus-name"), parser.getAttributeValue(null, "score").toInt())
                    continue
                }
                val current = group ?: continue
                when (parser.name) {
                    "category" -> current.category.add(parser.nextText().trim())
                    "summary" -> current.summary.add(parser.nextText().trim())
                    "sha256" -> current.apkSha256.add(parser.nextText().trim().lowercase())
                }
            }
        }
        return groups
    }

    /** One group of the known-bad list: the APK digests it names, and their verdict. */
    private class KnownBad(val virusName: String, val score: Int) {
        val category = ArrayList<String>()
        val summary = ArrayList<String>()
        val apkSha256 = HashSet<String>()

        fun matches(app: AppInfo): Boolean = app.sha256 in apkSha256

        fun applyTo(app: AppInfo) {
            app.score = score
            app.virusNameInCloud = virusName
            app.category = category.toTypedArray()
            app.summary = summary.toTypedArray()
        }
    }

    class Builder(val context: Context) {
        var region: Region = Region.INTL
            private set
        var connectionTimeout: Int = 0
            private set
        var socketTimeout: Int = 0
            private set

        fun setRegion(region: Region): Builder = apply { this.region = region }

        fun setConnectionTimeout(timeoutMillis: Int): Builder = apply { connectionTimeout = timeoutMillis }

        fun setSocketTimeout(timeoutMillis: Int): Builder = apply { socketTimeout = timeoutMillis }

        fun build(): CloudScanClient = CloudScanClient(this)
    }

    companion object {
        const val ERROR_NO_DATA = 1

        private const val DATA_NAME = "known_bad.xml"

        private fun sha256(file: File): String = FileInputStream(file).use { input ->
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
            hex(digest.digest())
        }

        private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
    }
}
