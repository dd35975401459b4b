// Stand-in for the Facebook SDK's sign-in button tooltip (sign-in is not available here).
package com.facebook.login.widget

class ToolTipPopup {
    /**
     * Does nothing here, while the SDK's popup closes its window.
     */
    fun dismiss() {}
}
