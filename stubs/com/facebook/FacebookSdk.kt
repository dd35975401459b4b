// Stand-in for the Facebook SDK's entry (its SDK needs an app id and sign-in service, not available here):
// no application id is set up.
package com.facebook

object FacebookSdk {
    /**
     * Gives a fixed value, not the app id that the SDK reads from the manifest.
     */
    @JvmStatic
    fun getApplicationId(): String = ""
}
