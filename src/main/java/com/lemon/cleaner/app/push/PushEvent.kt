/*
 * Names the four kinds of push trigger; each constant's key is decoded by StringDecoder once, when
 * the enum class is initialized, and then stays fixed.
 */
package com.lemon.cleaner.app.push

import com.lemon.cleaner.app.StringDecoder

/**
 * What started a push run: [ThrottledPushReceiver] turns the system broadcasts into these, [AdClickPush] adds
 * [AD_CLICK]. [key] goes into the notification's intent as its scene.
 */
enum class PushEvent(@JvmField val key: String) {
    SCREEN_ON(StringDecoder.decode("", "")),
    UNLOCK(StringDecoder.decode("", "")),
    CHARGING(StringDecoder.decode("", "")),
    AD_CLICK(StringDecoder.decode("", ""))
}
