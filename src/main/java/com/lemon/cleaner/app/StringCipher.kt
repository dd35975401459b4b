/*
 * Forwards both arguments to StringDecoder.decode and returns its result as it is.
 */
package com.lemon.cleaner.app

/** The string decoder under the name the start page calls: [StringDecoder]. */
object StringCipher {
    @JvmStatic
    fun decode(value: String, key: String): String = StringDecoder.decode(value, key)
}
