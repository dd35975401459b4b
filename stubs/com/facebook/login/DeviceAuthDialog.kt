// Stand-in for the Facebook SDK's device sign-in dialog (sign-in is not available here).
package com.facebook.login

class DeviceAuthDialog {
    fun onCancel() {}
}
