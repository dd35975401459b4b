/*
 * Remembers objects that raised a throwable while shielding is enabled. When automatic app event
 * logging is on, it also logs the throwable and sends a crash report for it.
 */
package app.retention

import com.facebook.UserSettingsManager
import crashreport.CrashLogger
import crashreport.CrashReportRequest
import java.util.Collections
import java.util.WeakHashMap

internal object CrashShield {
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun shield(obj: Any, throwable: Throwable?) {
        // While disabled, nothing is recorded, so isShielded stays false for the object.
        if (!enabled) {
            return
        }
        shieldedObjects.add(obj)
        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
            CrashLogger.log(throwable)
            val crashReportRequest = CrashReportRequest(
                throwable,
                CrashReportRequest.Source.CrashShield
            )
            crashReportRequest.send()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }
}
