/*
 * Handles two broadcast actions that carry a message extra. Both actions log the message and, when
 * it is non-empty, pass it to PushManager.cancelPush. The message action first reports an
 * analytics event through PushReporter. Any other action is ignored.
 */
package com.lemon.cleaner.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when (action) {
            ACTION_MESSAGE -> {
                val message = intent.getStringExtra(StringDecoder.decode("", ""))
                Logger.tag(PushReceiver.TAG)
                Logger.d(StringDecoder.decode("", "") + message + StringDecoder.decode("", ""))
                // Reporting needs a non-null, non-empty message, but a null message is still
                // logged above.
                if (message != null && message.isNotEmpty()) {
                    // A missing target extra is replaced by a fixed default, so the report always
                    // gets a non-null target.
                    val target = intent.getStringExtra(StringDecoder.decode("", ""))
                        ?: StringDecoder.decode("", "")
                    val reportCategory = StringDecoder.decode("", "")
                    val reportExtra = intent.getStringExtra(StringDecoder.decode("", ""))
                        ?: ""
                    PushReporter.reportEvent(reportCategory, message, target, reportExtra)
                }
                // Cancellation comes after reporting, so the event is tracked before the push is
                // cancelled.
                if (message != null && message.isNotEmpty()) {
                    PushManager.cancelPush(message)
                }
            }
            ACTION_NOTIFY -> {
                val message = intent.getStringExtra(StringDecoder.decode("", ""))
                Logger.tag(PushReceiver.TAG)
                Logger.d(StringDecoder.decode("", "") + message + StringDecoder.decode("", ""))
                if (message != null && message.isNotEmpty()) {
                    PushManager.cancelPush(message)
                }
            }
        }
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode("", "")

        @JvmField
        val ACTION_MESSAGE = StringDecoder.decode("", "")

        @JvmField
        val ACTION_NOTIFY = StringDecoder.decode("", "")
    }
}
