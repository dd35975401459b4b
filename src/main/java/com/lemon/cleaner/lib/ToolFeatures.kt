/*
 * A one-element set of page keys, decoded once when the object is first used.
 */
package com.lemon.cleaner.lib

import com.lemon.cleaner.app.StringDecoder

/** The function pages that read the device's files, by page key: they ask for the storage permission first. */
object ToolFeatures {
    @JvmField
    val permissionPages: Set<String> = setOf(StringDecoder.decode("", ""))
}
