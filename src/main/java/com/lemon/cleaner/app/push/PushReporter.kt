/*
 * Forwards push events to the Analytics singleton under one fixed event name.
 */
package com.lemon.cleaner.app.push

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder

object PushReporter {

    fun reportEvent(category: String, action: String, param1: String, param2: String) {
        // The action argument comes first, so the tracked label is the action text followed
        // directly by the category.
        Analytics.getInstance().trackEvent(StringDecoder.decode("", ""),
                action + category,
                param1,
                param2)
    }
}
