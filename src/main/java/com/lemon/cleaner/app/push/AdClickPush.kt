/*
 * Forwards ad clicks as delayed push events. onAdClick logs the view id, waits 60 seconds on a
 * shared Default-dispatcher scope, then reports PushEvent.AD_CLICK to the listener.
 */
package com.lemon.cleaner.app.push

import com.lemon.cleaner.app.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lemon.cleaner.lib.log.Logger

object AdClickPush {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    lateinit var listener: ThrottledPushReceiver.ActionListener

    fun onAdClick(viewId: String) {
        Logger.debug(StringDecoder.decode("", ""))
        Logger.log(viewId + StringDecoder.decode("", ""))
        scope.launch {
            delay(60_000)
            // A listener assigned any time before the delay ends is used. If none has been set by
            // then, the event is dropped.
            if (::listener.isInitialized) {
                Logger.debug(StringDecoder.decode("", ""))
                Logger.log(viewId + StringDecoder.decode("", ""))
                listener.onAction(PushEvent.AD_CLICK)
            }
        }
    }
}
