package com.applovin.impl

import android.view.View
import app.clean.result.VideoCleanPresenter
import com.lemon.cleaner.app.fc.helper.FileOpenHelper
import com.lemon.cleaner.app.main.adapter.VideoItem
import com.lemon.cleaner.app.tool.StatisticsReporter

/** The app's click listeners that the shrinker merged into this package; [kind] chooses the body. */
class v9_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                // The video details dialog's "play": [a] the video page's presenter, [b] whether it was pressed
                // already, [c] the video; opens the video in a player and closes the dialog
                val presenter = a as VideoCleanPresenter
                val handled = b as BooleanArray
                val item = c as VideoItem
                if (handled[0]) {
                    return
                }
                handled[0] = true
                val activity = presenter.activity ?: return
                StatisticsReporter.reportEventK(activity)
                activity.isRestored = true
                FileOpenHelper.openFile(activity, item.info.playPath, activity.getPageKey(), activity.source, activity.extra)
                presenter.confirmDialog?.dismissAllowingStateLoss()
                presenter.confirmDialog = null
            }
        }
    }
}
