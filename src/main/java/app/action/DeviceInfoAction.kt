package app.action

import android.content.Context

/** What the device info page asks of its view model. */
sealed class DeviceInfoAction {
    /** Read the device's facts. */
    class LoadDeviceInfo(val context: Context) : DeviceInfoAction()
}
