/*
 * Builds two intents. One opens a given class and carries name and value under the two extra keys.
 * The other has a decoded action and a data URI made of a decoded prefix plus this app's package
 * name.
 */
package com.lemon.cleaner.app.fc.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext

object IntentHelper {

    @JvmField
    val EXTRA_NAME = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_VALUE = StringDecoder.decode("", "")

    @JvmStatic
    fun createLaunchIntent(
        context: Context,
        name: String,
        value: String,
        clazz: Class<*>
    ): Intent {
        return Intent(context, clazz).apply {
            putExtra(EXTRA_NAME, name)
            putExtra(EXTRA_VALUE, value)
            // Starting an activity from a non-Activity context needs a new task flag, or
            // startActivity throws.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    @JvmStatic
    fun createAppSettingsIntent(): Intent {
        return Intent(StringDecoder.decode("", "")).apply {
            data = Uri.parse(StringDecoder.decode("", "") + AppContext.context.packageName)
        }
    }

}
