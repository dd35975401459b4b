/*
 * Casts target to MonApplicationSettingActivity on every click, so any other target throws, and
 * then acts by kind. Every kind opens another screen or dialog, except kind 0 when notifications
 * are on, which toggles and stores the push setting in place. Kinds 2 and 3 open the same page and
 * differ only in the source tag, and every kind above 4 falls to the rating dialog.
 */
package com.lemon.cleaner.app

import android.content.Intent
import android.view.View
import app.base.BaseBindingActivity
import app.notification.PermissionDialogManager
import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity
import com.lemon.cleaner.app.dialog.FiveStarDialog
import com.lemon.cleaner.app.push.PushConfig
import storage.FileStore

/**
 * The settings page's click listeners (kinds 0-5): 0 the notification
 * switch, 1-4 the rows (feedback, privacy policy, terms, antivirus scan), 5 the optional rating row.
 */
class h_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = target as MonApplicationSettingActivity
        when (kind) {
            0 -> {
                if (!PermissionDialogManager.isNotificationEnabled()) {
                    // the system setting comes first; onActivityResult(1005) sets the switch afterwards
                    activity.isRestored = true
                    PermissionDialogManager.openNotificationSettings(activity)
                } else {
                    // The switch's current selection decides the new value: its opposite is
                    // applied to the switch and saved under PushConfig.PREFS_NAME.
                    val enabled = !activity.binding!!.notificationSwitch.isSelected
                    activity.binding!!.notificationSwitch.updateSelection(enabled, true)
                    FileStore.putBoolean(StringDecoder.decode("", ""), PushConfig.PREFS_NAME, enabled)
                }
            }
            1 -> {
                // Sets the same isRestored flag as kind 0 before leaving the page.
                activity.isRestored = true
                activity.startActivity(Intent(activity, ShareChooserActivity::class.java)
                    .putExtra(BaseBindingActivity.EXTRA_SOURCE, activity.source))
            }
            2 -> LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER.start(activity, LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER.SOURCE_TAG)
            3 -> LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER.start(activity, StringDecoder.decode("", ""))
            // the scan's own start takes this page as its caller
            4 -> CloudScanActivity.start(activity, StringDecoder.decode("", ""), activity.source, true)
            else -> FiveStarDialog().show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
