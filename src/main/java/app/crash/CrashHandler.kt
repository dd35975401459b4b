/*
 * Acts as an uncaught exception handler that sends a crash report when any throwable in the cause
 * chain has an app frame, then always passes the exception on to the previous handler. The
 * companion collects stored crash files, keeps the valid ones, sorts them and saves at most five
 * under crash_reports. It passes a callback that deletes the files of every sorted request.
 */
package app.crash

import androidx.media3.extractor.metadata.mp4.c_2
import com.facebook.internal.Utility
import crashreport.CrashFileFilter
import crashreport.CrashLogger
import crashreport.CrashReportRequest
import crashreport.CrashUtils
import java.io.File
import kotlin.math.min
import org.json.JSONArray

internal class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    companion object CrashReportUploader {
        val TAG = CrashHandler::class.java.canonicalName
        var instance: CrashHandler? = null

        fun sendCrashReports() {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val directory: File? = CrashUtils.crashDirectory()
            // A missing directory or a null listing gives an empty array, so the run continues
            // with zero requests and saves an empty JSON array.
            val files: Array<File> = directory?.listFiles(CrashFileFilter(0)) ?: emptyArray()
            val validRequests: MutableList<CrashReportRequest> = ArrayList(files.size)
            for (file: File in files) {
                validRequests.add(
                    CrashReportRequest(
                        file
                    )
                )
            }
            val dispatchable: List<CrashReportRequest> = validRequests
                .filter { it.isValid() }
            val sortedList: List<CrashReportRequest> = dispatchable
                .sortedWith(c_2(3))
            // Caps the saved reports at five. For example, eight valid reports keep indices 0 to 4
            // of the sorted list.
            val reportCount = min(sortedList.size, 5)
            val jsonArray = JSONArray()
            for (i: Int in 0 until reportCount) {
                jsonArray.put(sortedList[i])
            }
            CrashUtils.save("crash_reports", jsonArray) {
                for (reportRequest: CrashReportRequest in sortedList) {
                    reportRequest.deleteFiles()
                }
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walk the cause chain and look for a stack frame that belongs to the app
        var hasAppFrames = false
        var previous: Throwable? = null
        var current: Throwable? = e
        // The walk ends on a null cause, or on a throwable whose cause is itself, because current
        // then equals previous.
        loop@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (CrashUtils.isAppFrame(element)) {
                    hasAppFrames = true
                    break@loop
                }
            }
            previous = current
            current = current.cause
        }
        if (hasAppFrames) {
            CrashLogger.log(e)
            val crashReportRequest = CrashReportRequest(
                e,
                CrashReportRequest.Source.CrashReport
            )
            crashReportRequest.send();
        }
        // Runs whether or not a report was sent, so the usual crash handling still takes place.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }
}
