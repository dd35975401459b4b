// Replacement for the Trustlook cloud scan SDK (its server can't be had here): one scanned app and its verdict.
package com.trustlook.sdk.data

/**
 * An installed app as the scan saw it: where its APK is, how big it is, the SHA-256 of the APK, and the
 * verdict: [score] from 0 (nothing known against it) to 10, the threat's
 * name, its category and summary (both as given by the matching entry of the known-bad list).
 */
class AppInfo(val packageName: String, val apkPath: String?) {
    var appName: String? = null
    var size: Long = 0L
    var sha256: String? = null

    var score: Int = 0
    var virusNameInCloud: String = ""
    var category: Array<String>? = null
    var summary: Array<String>? = null

    override fun toString(): String = "AppInfo(packageName=$packageName, score=$score, virusNameInCloud=$virusNameInCloud)"
}
