/*
 * Comparator that sorts crash reports newest first.
 */
package androidx.media3.extractor.metadata.mp4

import crashreport.CrashReportRequest

/** The app's order of crash reports (kind 3): newest first. */
class c_2(private val kind: Int) : Comparator<CrashReportRequest> {
    /**
     * The arguments are swapped to reverse the order. With timestamps 100 and 200, compare(100,
     * 200) is positive, so 200 sorts first. Equal timestamps compare as 0.
     */
    override fun compare(first: CrashReportRequest, second: CrashReportRequest): Int = second.timestamp.compareTo(first.timestamp)
}
