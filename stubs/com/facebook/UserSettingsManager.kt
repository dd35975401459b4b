// Stand-in for the Facebook SDK's user settings (its SDK needs an app id and sign-in service, not available here):
// automatic logging of app events is off.
package com.facebook

object UserSettingsManager {
    /**
     * Always false here, while the SDK reads the app's own setting, which is on by default.
     */
    @JvmStatic
    fun getAutoLogAppEventsEnabled(): Boolean = false
}
