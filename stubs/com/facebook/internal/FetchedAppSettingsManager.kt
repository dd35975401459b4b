// Stand-in for the Facebook SDK's app settings (fetched from its server with an app id, not available here):
// no settings have been fetched for any application.
package com.facebook.internal

object FetchedAppSettingsManager {
    /**
     * Always null here, while the SDK returns the settings it has cached or fetched for that app
     * id.
     */
    @JvmStatic
    fun queryAppSettings(applicationId: String, forceRequery: Boolean): FetchedAppSettings? = null
}
