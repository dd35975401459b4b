/*
 * Plain process-wide fields that Java reads directly through @JvmField. They start at 0, an empty
 * string or -1 until the configuration fills them. Nothing here saves them, so each run starts
 * over.
 */
package app.settings

/**
 * The recommendation pages' settings from the remote configuration, kept for this run: the shares of devices
 * (percent) that get the recommendation page on start ([loadStartupAds]) and the exit dialog ([loadExitAds]),
 * the seconds between two recommendation pages, the page keys in their order (a JSON array), the hours before the
 * same page is offered again, and where the last choice stopped.
 */
object CacheConfig {
    @JvmField
    var loadStartupAds: Int = 0

    @JvmField
    var loadExitAds: Int = 0

    @JvmField
    var startupAdsInterval: Int = 0

    @JvmField
    var lastStartupAdsTime: Long = 0L

    @JvmField
    var pagesJson: String = ""

    @JvmField
    var intervalHours: Int = 0

    @JvmField
    var resumeIndex: Int = -1
}
