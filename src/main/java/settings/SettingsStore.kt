package settings

import storage.FileStore

/** The app's own display settings. */
object SettingsStore {
    /** Whether the result page plays its animation as a gif. */
    val resultGif: Boolean
        get() = FileStore.getBoolean("result_gif", null, false)
}
