package listener

/** What loads the app's remote configuration. */
interface RemoteConfigListener
