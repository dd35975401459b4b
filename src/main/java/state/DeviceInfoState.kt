/*
 * States of the device info page: Initial before anything is read, then Loaded with the device
 * card and its rows.
 */
package state

import app.model.DeviceInfo
import app.model.ListItem

/** What the device info page shows. */
sealed class DeviceInfoState {
    object Initial : DeviceInfoState()

    /** The device's name card and the rows of facts under it. */
    class Loaded(val data: Pair<DeviceInfo, ArrayList<ListItem>>) : DeviceInfoState()
}
