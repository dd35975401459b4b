/*
 * Handles clicks on the two buttons of the notification permission dialog. It reads the callback,
 * dialog, activity and source that PermissionDialogManager.show stored.
 */
package app.notification

import app.adjust.Analytics
import android.view.View
import com.lemon.cleaner.app.StringDecoder

class DialogClickListener(val manager: PermissionDialogManager, val buttonType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A buttonType of 0 is the positive button, as wired in show; any other value takes the
        // dismiss-only path.
        when (buttonType) {
            0 -> {
                manager.callback?.invoke()
                // The callback is cleared right after it runs, so it fires at most once per show.
                manager.callback = null
                PermissionDialogManager.openNotificationSettings(manager.activity)
                manager.dialog!!.dismissAllowingStateLoss()
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), manager.source)
            }

            else -> {
                manager.dialog!!.dismissAllowingStateLoss()
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), manager.source)
            }
        }
    }
}
