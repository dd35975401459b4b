/*
 * Accepts files named like the ones CrashReportRequest.send writes, for example
 * crash_log_123.json, and rejects all others.
 */
package crashreport

import java.io.File
import java.io.FileFilter

/** Accepts the crash folder's report files (kind 0: crash reports). */
class CrashFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith(CrashReportRequest.FILE_PREFIX) && file.name.endsWith(".json")
}
