/*
 * Reports whether this app's uid and package are allowed an app operation by asking AppOpsManager,
 * and falls back to a permission check when it returns the default mode.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext

object UsageStatsPermission {

    @JvmStatic
    fun isUsageStatsAllowed(): Boolean {
        val context = AppContext.get()

        // A missing service, or one that isn't an AppOpsManager, means the check can't run, so the
        // answer is false.
        val appOpsService = context.getSystemService(StringDecoder.decode("", ""))
            as? AppOpsManager
            ?: return false

        val mode = appOpsService.checkOpNoThrow(
            StringDecoder.decode("", ""),
            Process.myUid(),
            context.packageName
        )
        // In the default mode the decision falls back to the granted permission
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }

}
