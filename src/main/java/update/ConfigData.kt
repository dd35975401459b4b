/*
 * Holds the update prompt's remote settings in mutable fields. clone returns a field-by-field copy
 * through Object.clone, so the two copies share their strings, but changing a field of the copy
 * leaves the original as it was.
 */
package update

/**
 * The update prompt's settings from the remote config: whether it is on, whether it insists (shown
 * every time, no skipping, stays after the update button), how often it may show, the newest
 * version, the store link and the message.
 */
class ConfigData : Cloneable {
    @JvmField
    var enabled = false
    @JvmField
    var alwaysShow = false
    @JvmField
    var intervalSeconds = 6000
    @JvmField
    var latestVersion = 0
    @JvmField
    var url: String? = null
    @JvmField
    var message: String? = null

    public override fun clone(): ConfigData = super.clone() as ConfigData
}
