/*
 * Two process-wide settable strings, empty until something assigns them.
 */
package com.lemon.cleaner.lib

/** The build's distribution channel and build id, as the feedback mail reports them. */
object AppConfig {
    @JvmField
    var channel: String = ""

    @JvmField
    var buildId: String = ""
}
