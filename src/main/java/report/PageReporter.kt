/*
 * Sends one analytics event each time a page opens, named by that page, through the shared
 * Analytics instance.
 */
package report

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder

/** Reports that a tool page was opened. */
object PageReporter {
    @JvmStatic
    fun report(page: String) {
        Analytics.getInstance().logEvent(page, StringDecoder.decode("", ""))
    }
}
