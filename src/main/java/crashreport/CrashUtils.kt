/*
 * Finds the crash folder under the cache directory, recognises app stack frames by class-name
 * prefix, and writes a JSON array of reports into that folder.
 */
package crashreport

import com.lemon.cleaner.lib.utils.AppContext
import org.json.JSONArray
import java.io.File

object CrashUtils {
    private const val APP_PACKAGE = "com.lemon.cleaner"

    /** The folder of the app's crash reports, made on first use. */
    @JvmStatic
    fun crashDirectory(): File? {
        val directory = File(AppContext.get().cacheDir, "crash_reports")
        // mkdirs returns false for a folder that already exists, so existence is checked first;
        // null means the folder could not be made.
        return if (directory.exists() || directory.mkdirs()) directory else null
    }

    @JvmStatic
    fun isAppFrame(element: StackTraceElement): Boolean = element.className.startsWith(APP_PACKAGE)

    /** Saves [reports] under [name] in the crash folder, then tells [onSaved]. */
    @JvmStatic
    fun save(name: String, reports: JSONArray, onSaved: () -> Unit) {
        val directory = crashDirectory() ?: return
        if (reports.length() == 0) return
        File(directory, name).writeText(reports.toString())
        // onSaved runs only after a write; a missing folder or an empty array returns early, and
        // an I/O failure propagates.
        onSaved()
    }
}
