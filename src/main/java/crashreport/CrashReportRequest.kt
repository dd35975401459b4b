/*
 * Builds a report either from a throwable or by parsing a saved JSON file; isValid gates send,
 * which writes the report as JSON and remembers the file so deleteFiles can remove it.
 */
package crashreport

import org.json.JSONObject
import java.io.File

/** One crash report: made from a throwable and kept as a file in the crash folder until it is sent. */
class CrashReportRequest {
    enum class Source { CrashReport, CrashShield }

    private var file: File? = null
    @JvmField
    var timestamp: Long = 0
    private var source: String? = null
    private var reason: String? = null
    private var stack: String? = null

    constructor(file: File) {
        this.file = file
        try {
            val json = JSONObject(file.readText())
            timestamp = json.optLong("timestamp")
            source = json.optString("source", null)
            reason = json.optString("reason", null)
            stack = json.optString("stack", null)
        } catch (e: Exception) {
            // An unreadable or malformed file leaves source null, so isValid rejects the report.
            source = null
        }
    }

    constructor(throwable: Throwable?, source: Source) {
        timestamp = System.currentTimeMillis()
        this.source = source.name
        reason = throwable?.toString()
        // A null throwable leaves stack null, so the report is invalid and send writes nothing.
        stack = throwable?.stackTraceToString()
    }

    fun isValid(): Boolean = source != null && stack != null && timestamp > 0

    /** Writes the report to the crash folder, where the next start sends it. */
    fun send() {
        if (!isValid()) return
        val directory = CrashUtils.crashDirectory() ?: return
        // Files are named by timestamp, so two reports in the same millisecond share a name and
        // the later write replaces the earlier one.
        val target = File(directory, "$FILE_PREFIX$timestamp.json")
        target.writeText(toString())
        file = target
    }

    fun deleteFiles() {
        file?.delete()
    }

    /**
     * JSONObject.put drops a key whose value is null, so a missing reason is read back as null
     * through optString's fallback.
     */
    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("source", source).put("reason", reason).put("stack", stack).toString()

    companion object {
        const val FILE_PREFIX = "crash_log_"
    }
}
