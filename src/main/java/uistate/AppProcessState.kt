/*
 * Results the view model hands back to the running-apps screen: loading, a full list, an empty
 * list, one row changed in place, or one app removed by package name.
 */
package uistate

import app.model.AppItem

/** What the running-apps screen shows. */
sealed class AppProcessState {
    class Loading : AppProcessState()

    class Loaded(val apps: MutableList<AppItem>) : AppProcessState()

    class Empty : AppProcessState()

    /** [item] is the row's position and its app, whose running state was read again. */
    class ItemChanged(val item: Pair<Int, AppItem>) : AppProcessState()

    class ItemRemoved(val packageName: String) : AppProcessState()
}
