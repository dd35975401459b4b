/*
 * Handles package broadcasts about other apps. It takes the package name from the intent data and
 * skips some broadcasts, then branches on the action: it either saves the app's label and package
 * name in PushConfig prefs, calls the callback, or does both.
 */
package com.lemon.cleaner.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lemon.cleaner.app.StringDecoder

class PackageChangeReceiver(val callback: (String) -> Unit) : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        // Both !! operators throw if the intent carries no data URI.
        val packageName = intent.data!!.schemeSpecificPart!!
        // Uses contains rather than equals, so any package whose name includes this app's package
        // name is also ignored.
        if (packageName.contains(context.packageName)) return
        if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) return

        when (intent.action) {
            StringDecoder.decode("", "") -> {
                // If the package cannot be resolved, the lookup fails inside runCatching and an
                // empty label is stored instead of the receiver crashing.
                val appName = runCatching {
                    context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
                }.getOrDefault("")
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), appName).apply()
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), packageName).apply()
            }

            StringDecoder.decode("", "") -> {
                val appName = runCatching {
                    context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
                }.getOrDefault("")
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), appName).apply()
                PushConfig.getPrefs().edit().putString(StringDecoder.decode("", ""), packageName).apply()
                callback.invoke(StringDecoder.decode("", ""))
            }

            // This branch saves nothing to prefs and only notifies the callback.
            StringDecoder.decode("", "") -> {
                callback.invoke(StringDecoder.decode("", ""))
            }
        }
    }

}
