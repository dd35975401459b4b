// Stand-in for the Facebook SDK's utility (its SDK needs an app id and sign-in service, not available here):
// no data-processing restriction is set for this user.
package com.facebook.internal

object Utility {
    @JvmStatic
    fun isDataProcessingRestricted(): Boolean = false
}
