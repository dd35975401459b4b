/*
 * Forwards every attribution change to Analytics as a user property whose value is the network
 * name, which may be null.
 */
package com.lemon.cleaner.app

import app.adjust.Analytics
import tracking.AttributionComponent

/** The app's attribution listener (kind 0): the network becomes a user property. */
class g_2(private val kind: Int) : AttributionComponent.AttributionListener {
    override fun onAttributionChanged(network: String?) {
        Analytics.logProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), network)
    }
}
