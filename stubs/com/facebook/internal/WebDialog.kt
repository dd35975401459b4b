// Stand-in for the Facebook SDK's web dialog (its SDK needs an app id and sign-in service, not available here).
package com.facebook.internal

class WebDialog {
    /**
     * Does nothing here, while the SDK's dialog closes when cancelled.
     */
    fun cancel() {}
}
