/*
 * Builds the launch Intent for one of six screens, chosen by the integer given at construction.
 * The instance is itself a function of (Context, name, value), so callers invoke it directly.
 * Variants 1 to 3 hand off to IntentHelper.createLaunchIntent. Variants 0, 4 and every other value
 * build the Intent here in three steps: add value as an extra only when it is non-empty, add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an AppCompatActivity, then add name as an extra.
 */
package com.lemon.cleaner.app.fc.flavor

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.battery.BatteryInfoActivity
import com.lemon.cleaner.app.fc.device.activity.DeviceInfoActivity
import com.lemon.cleaner.app.filecleaner.folder.FolderCleanActivity
import com.lemon.cleaner.app.fc.permission.manager.PermissionManagerActivity
import com.lemon.cleaner.app.fc.process.AppProcessActivity
import com.lemon.cleaner.app.fc.uninstallapp.UninstallAppActivity
import com.lemon.cleaner.app.fc.util.IntentHelper


/**
 * Any variant outside 0..4, negative ones included, opens FolderCleanActivity.
 */
class ActivityIntentFactory(@JvmField val variant: Int) : (Context, String, String) -> Intent {

    override operator fun invoke(context: Context, name: String, value: String): Intent {
        return when (variant) {
            0 -> {
                val intent = Intent(context, BatteryInfoActivity::class.java)
                // An empty value is left out, so the receiving screen finds no extra rather than
                // an empty one.
                if (value.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), value)
                }
                // Starting an activity from a non-activity context needs a new task
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Unlike value, name is added even when it is empty.
                intent.putExtra(StringDecoder.decode("", ""), name)
                intent
            }
            // The shared helper receives the same context, name and value along with the target
            // class.
            1 -> IntentHelper.createLaunchIntent(context, name, value, PermissionManagerActivity::class.java)
            2 -> IntentHelper.createLaunchIntent(context, name, value, DeviceInfoActivity::class.java)
            3 -> IntentHelper.createLaunchIntent(context, name, value, AppProcessActivity::class.java)
            4 -> {
                val intent = Intent(context, UninstallAppActivity::class.java)
                if (value.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), value)
                }
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), name)
                intent
            }
            else -> {
                val intent = Intent(context, FolderCleanActivity::class.java)
                if (value.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), value)
                }
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), name)
                intent
            }
        }
    }
}
