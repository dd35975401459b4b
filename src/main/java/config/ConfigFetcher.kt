/*
 * Keeps a config key and a loader that register sets; reading loader before register runs throws
 * UninitializedPropertyAccessException.
 */
package config

import app.remoteconfig.RemoteConfigLoader

/** Holds the app's remote config loader and the key of its configuration. */
object ConfigFetcher {
    @JvmField
    var configKey: String = ""

    lateinit var loader: RemoteConfigLoader

    fun register(loader: RemoteConfigLoader) {
        this.loader = loader
    }
}
