/*
 * Decides whether to show a dialog asking for the full screen intent permission, and shows it.
 * showPrompt first calls canUseFullScreenIntent(true), which requires Android 14 or higher, push
 * enabled according to PushConfig.isPushEnabled, and a NotificationManager that reports full
 * screen intents as not yet usable. A count and a limit read from FileStore then hold the dialog
 * back until the count reaches the limit. promptShown tracks whether the dialog is on screen, from
 * show until dismiss.
 */
package com.lemon.cleaner.app.push

import app.adjust.Analytics
import android.app.NotificationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.v0_2
import callback.DismissCallback
import com.applovin.impl.v9_2
import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.filecleaner.ui.photo.DismissClickListener
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.log.Logger
import storage.FileStore

object FullScreenPrompt {

    /**
     * Passed to FileStore.getInt as the first argument when the skip limit is read, the same slot
     * that takes 0 when the count is read.
     */
    private const val limit = 999

    /**
     * Set true right after the dialog is shown and reset to false by the dialog's dismiss
     * listener; nothing in this object reads it.
     */
    var promptShown = false

    // Returns true when the full screen intent permission still has to be asked for
    fun canUseFullScreenIntent(checkEnabled: Boolean): Boolean {
        // Check if the device version allows full screen intents
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Logger.channel
                .warn(a_2.j("", "", Logger.channel, "", ""))
            return false
        }

        // Optionally require push to be enabled
        if (checkEnabled && !PushConfig.isPushEnabled()) {
            Logger.channel
                .warn(a_2.j("", "", Logger.channel, "", ""))
            return false
        }

        // Get the NotificationManager to check permissions
        val manager =
            AppContext.get().getSystemService(NotificationManager::class.java)

        // Check if full screen intents are allowed
        return if (manager.canUseFullScreenIntent()) {
            // If permission is granted, we assume full screen intents are available
            Logger.channel
                .info(a_2.j("", "", Logger.channel, "", ""))
            false
        } else {
            // If permission is not granted
            Logger.channel
                .info(a_2.j("", "", Logger.channel, "", ""))
            true
        }
    }

    fun showPrompt(activity: FragmentActivity, callback: () -> Any?) {
        if (!canUseFullScreenIntent(true)) return

        val key = StringDecoder.decode("", "")
        val skipCount =
            FileStore.getInt(
                0,
                key,
                null,
            )

        val skipLimit = FileStore.getInt(limit, "", null)

        // The prompt is only shown once the counter has reached the limit
        val shouldShow = if (skipCount < skipLimit) {
            Logger.channel
                .info(
                    v0_2.q("", "", Logger.channel)
                        .append(StringDecoder.decode("", ""))
                        .append(skipCount)
                        .append(StringDecoder.decode("", ""))
                        .append(skipLimit)
                        .append(StringDecoder.decode("", ""))
                        .toString(),
                )
            FileStore.putInt(
                skipCount + 1,
                StringDecoder.decode("", ""),
                null,
            )
            false
        } else {
            FileStore.putInt(0, StringDecoder.decode("", ""), null)

            Logger.channel
                .info(
                    v0_2.q("", "", Logger.channel)
                        .append(StringDecoder.decode("", ""))
                        .append(skipLimit)
                        .toString(),
                )
            true
        }

        if (!shouldShow) return

        val builder = CommonDialog.Builder()

        // build() runs before the title, message and buttons are set, because both button
        // listeners take the dialog instance as an argument.
        val dialog = builder.build()
        with(builder.config) {
            title = activity.getString(R.string.f0)
            message = activity.getString(R.string.ez)
        }
        // callback reaches nothing else in this method; it is only handed to the cancel button's
        // listener, together with the dialog and activity.
        builder.setCancelButton(
            activity.getString(R.string.i6),
            v9_2(5, dialog, activity, callback),
        )
        builder.setConfirmButton(
            activity.getString(R.string.px),
            DismissClickListener(dialog, 2),
        )

        val fm = activity.supportFragmentManager

        dialog.show(
            fm,
            StringDecoder.decode("", ""),
        )

        // The dismiss listener is attached after show(), and it clears the flag that the next line
        // sets.
        dialog.dismissListener = DismissCallback { promptShown = false }

        promptShown = true

        // Reports to the Analytics instance only after the dialog has been shown.
        v0_2.B(
            "",
            "",
            Analytics.getInstance(),
            StringDecoder.decode("", ""),
        )
    }
}
