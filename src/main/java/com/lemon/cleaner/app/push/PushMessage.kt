/*
 * Immutable push message holding text, a timestamp, an action and a nested target with type, title
 * and body.
 */
package com.lemon.cleaner.app.push

class PushMessage(
        @JvmField val message: String,
        @JvmField val timestamp: Long,
        @JvmField val target: PushTarget,
        @JvmField val action: String
) {

    class PushTarget(@JvmField val type: Int, @JvmField val title: String, @JvmField val body: String)
}
