/*
 * Maps system broadcasts to PushEvent values for an ActionListener. Actions that are keys in
 * lastHandled are dropped if they repeat within 2000 ms. Other actions are not throttled. The
 * unlock-style action is also filtered by a reason extra, and unknown actions are logged as
 * errors.
 */
package com.lemon.cleaner.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger

class ThrottledPushReceiver(@JvmField val listener: ActionListener) : BroadcastReceiver() {

    // Last handling time per tracked action; repeats within two seconds are dropped
    @JvmField
    val lastHandled = linkedMapOf(
            Pair(StringDecoder.decode("", ""), 0L),
            Pair(StringDecoder.decode("", ""), 0L))

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: ""
        val lastTime = lastHandled[action]
        if (lastTime != null) {
            // Example: an action accepted at 5000 ms that repeats at 6500 ms gives 1500 < 2000, so
            // it is dropped without touching the stamp.
            if (SystemClock.elapsedRealtime() - lastTime < 2000L) {
                return
            }
            // The stamp is written before mapping, so a broadcast rejected below still opens a new
            // window.
            lastHandled[action] = SystemClock.elapsedRealtime()
        }
        val event = when (action) {
            StringDecoder.decode("", ""), StringDecoder.decode("", "") -> PushEvent.SCREEN_ON
            StringDecoder.decode("", "") -> {
                val reason = intent.getStringExtra(StringDecoder.decode("", ""))
                // Only the two accepted reasons yield UNLOCK; a null reason is rejected too.
                if (reason != StringDecoder.decode("", "") && reason != StringDecoder.decode("", "")) {
                    Logger.tag(TAG)
                    Logger.warn(StringDecoder.decode("", "") + reason)
                    return
                }
                PushEvent.UNLOCK
            }
            StringDecoder.decode("", "") -> PushEvent.CHARGING
            else -> {
                Logger.tag(TAG)
                Logger.error(StringDecoder.decode("", "") + action)
                return
            }
        }
        Logger.tag(TAG)
        Logger.d(StringDecoder.decode("", "") + action)
        listener.onAction(event)
    }

    fun interface ActionListener {
        fun onAction(event: PushEvent)
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode("", "")
    }
}
