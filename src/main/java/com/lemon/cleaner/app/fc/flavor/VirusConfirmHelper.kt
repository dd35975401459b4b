package com.lemon.cleaner.app.fc.flavor

import androidx.fragment.app.x_2

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.StringUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import app.adjust.Analytics

import storage.FileStore

import tb.Logger

import v7.FlavorDelegate

class VirusConfirmHelper : FlavorDelegate {

    companion object {

        @JvmStatic
        suspend fun showFirstConfirmDialog(fragmentManager: x_2): Boolean {
            if (FileStore.getBoolean("key_virus_first_confirm_splash", null, false)) {
                return true
            }
            FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
            val uncheck = !StringUtils.isEqual(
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
            return suspendCancellableCoroutine { continuation ->
                val builder = CommonDialog.Builder()
                builder.setTitle(AppContext.get().getString(R.string.a9))
                builder.setMessage(AppContext.get().getString(R.string.a8))

                val dialog = builder.build()
                builder.setCancelButton(AppContext.get().getString(R.string.r5)) {
                    dialog.dismissAllowingStateLoss()
                    FileStore.putBoolean("key_virus_first_confirm", null, false)
                    FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    continuation.resume(true)
                }
                builder.setConfirmButton(AppContext.get().getString(R.string.r7)) {
                    dialog.dismissAllowingStateLoss()
                    FileStore.putBoolean("key_virus_first_confirm_splash", null, true)
                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    continuation.resume(false)
                }
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }
    }
}
