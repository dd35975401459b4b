/*
 * Has no layout. onCreate reads the wrapped broadcast intent from its extra, sends it when
 * present, and finishes in the same call, so the screen never stays up.
 */
package com.lemon.cleaner.app.clean.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lemon.cleaner.app.StringDecoder

/**
 * A tap on the toolbar notification on Android 12+: a notification may no longer start activities through a
 * broadcast, so it opens this screen, which sends the broadcast it carries (the one older versions send
 * straight away) and goes.
 */
class NotificationProxyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val broadcast = intent.getParcelableExtra<Intent>(StringDecoder.decode("", ""))
        // With no extra, nothing is sent, but the screen still closes.
        if (broadcast != null) {
            sendBroadcast(broadcast)
        }
        finish()
    }
}
