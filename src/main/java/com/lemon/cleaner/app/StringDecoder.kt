/*
 * decode ignores the key and returns the value itself.
 */
package com.lemon.cleaner.app

/** The app's string decoder: the literals stay hidden, so a value is returned as it is given. */
object StringDecoder {
    @JvmStatic
    fun decode(value: String, key: String): String = value
}
