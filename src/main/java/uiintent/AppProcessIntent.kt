/*
 * Requests the running-apps screen sends its view model: load the list, refresh one row, remove an
 * app by package name, or do nothing.
 */
package uiintent

/** What the running-apps screen asks of its view model. */
sealed class AppProcessIntent {
    class LoadApps : AppProcessIntent()

    /** [pair] is a row's position and its app, whose running state is to be read again. */
    class RefreshApp(val pair: Pair<Int, Any>) : AppProcessIntent()

    class RemoveApp(val packageName: String) : AppProcessIntent()

    class Idle : AppProcessIntent()
}
