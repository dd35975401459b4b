/*
 * One click listener class whose kind picks the handler. Each handler casts the untyped arguments
 * a, b and c to the types its case expects, and a kind not listed here does nothing. Arguments of
 * other types throw ClassCastException when the view is clicked.
 */
package com.applovin.impl

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.adapters.PhotoCompressGroupAdapter
import app.clean.result.VideoCleanPresenter
import app.scanpage.BasePage
import app.settings.EventLogger
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.FileOpenHelper
import com.lemon.cleaner.app.main.adapter.VideoItem
import com.lemon.cleaner.app.rcmd.LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

/** The app's click listeners; [kind] chooses the body. */
class v9_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // The "select all" of a folder of the photo compression
                val adapter = a as PhotoCompressGroupAdapter
                // Hands the group to the adapter's listener; with no listener set, the click is
                // dropped.
                adapter.listener?.onSelectedChanged(b as PhotoCompressImageGroupInfo)
            }
            4 -> {
                // The video details dialog's "play": [a] the video page's presenter, [b] whether it was pressed
                // already, [c] the video; opens the video in a player and closes the dialog
                val presenter = a as VideoCleanPresenter
                // Acts as a mutable flag: once set, later clicks return at once, so the player
                // opens at most once per listener.
                val handled = b as BooleanArray
                val item = c as VideoItem
                if (handled[0]) {
                    return
                }
                handled[0] = true
                // With no activity left on the presenter, the flag stays set and nothing else
                // happens.
                val activity = presenter.activity ?: return
                StatisticsReporter.reportEventK(activity)
                activity.isRestored = true
                FileOpenHelper.openFile(activity, item.info.playPath, activity.getPageKey(), activity.source, activity.extra)
                // The reference is cleared after dismissing so the presenter no longer points at a
                // closed dialog.
                presenter.confirmDialog?.dismissAllowingStateLoss()
                presenter.confirmDialog = null
            }
            5 -> {
                // The full-screen prompt's button: [a] the prompt, [b] its activity, [c] the caller's callback;
                // opens the system page that grants full-screen notifications
                val dialog = a as DialogFragment
                val activity = b as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val callback = c as () -> Any?
                dialog.dismissAllowingStateLoss()
                runCatching {
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                callback()
            }
            6 -> {
                // The recommendation page's action button: [a] the recommended page, [b] the recommendation
                // activity, [c] the page's key; opens the page's screen, then closes the recommendation
                val page = a as BasePage
                val activity = b as LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER
                val key = c as String
                // The finish and the start report run inside the block given to perform, so when
                // they happen is up to BasePage.perform.
                page.perform {
                    activity.finish()
                    EventLogger.reportStart(key, true)
                }
            }
        }
    }
}
