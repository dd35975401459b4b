/*
 * Shows a one-time confirmation dialog and suspends the caller until the user answers. The flag
 * key_virus_first_confirm_splash, once set, makes later calls return true at once. A stored string
 * compared with a decoded constant decides whether the dialog is needed at all. The result is true
 * when the dialog is skipped or the cancel button is pressed, and false when the confirm button is
 * pressed. Callers must run in a coroutine and pass a FragmentManager that can host the dialog.
 */
package com.lemon.cleaner.app.fc.flavor

import android.text.TextUtils
import androidx.fragment.app.FragmentManager

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.lib.utils.AppContext

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import app.adjust.Analytics

import storage.FileStore

import com.lemon.cleaner.lib.log.Logger


class VirusConfirmHelper : FlavorProvider {

    companion object {

        @JvmStatic
        suspend fun showFirstConfirmDialog(fragmentManager: FragmentManager): Boolean {
            if (FileStore.getBoolean("key_virus_first_confirm_splash", null, false)) {
                return true
            }
            // The flag is set before any dialog appears, so a second call returns true even if the
            // first dialog was never answered.
            FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
            // uncheck is true when the stored string differs from the decoded constant. In that
            // case no dialog is shown and true is returned.
            val uncheck = !TextUtils.equals(
                FileStore.getString(StringDecoder.decode("", ""), null),
                StringDecoder.decode("", "")
            )
            Logger.debug(
                "",
                "${StringDecoder.decode("", "")}${FileStore.getString(StringDecoder.decode("", ""), null)}${StringDecoder.decode("", "")}$uncheck"
            )
            if (uncheck) {
                return true
            }
            // The coroutine stays suspended until one of the two buttons resumes it.
            return suspendCancellableCoroutine { continuation ->
                val builder = CommonDialog.Builder()
                builder.config.title = AppContext.get().getString(R.string.a9)
                builder.config.message = AppContext.get().getString(R.string.a8)

                // Both button handlers use this instance to dismiss the dialog.
                val dialog = builder.build()
                builder.setCancelButton(AppContext.get().getString(R.string.r5)) {
                    dialog.dismissAllowingStateLoss()
                    // Only cancel writes false to key_virus_first_confirm.
                    FileStore.putBoolean("key_virus_first_confirm", null, false)
                    FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    continuation.resume(true)
                }
                builder.setConfirmButton(AppContext.get().getString(R.string.r7)) {
                    dialog.dismissAllowingStateLoss()
                    FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // Confirm leaves key_virus_first_confirm unchanged.
                    continuation.resume(false)
                }
                // This event is logged just before the dialog is shown.
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }
    }
}
