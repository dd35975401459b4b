/*
 * Decides when to prompt for notification permission and shows a reusable PermissionDialog. It
 * also opens the system notification settings. A single shared instance holds the current
 * activity, source, callback and dialog. The click listener reads these, so show must run before
 * any click. A counter in FileStore throttles how often shouldShowPermissionDialog returns true.
 */
package app.notification

import app.adjust.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.PermissionDialog
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import storage.FileStore

class PermissionDialogManager {
    val logTag = StringDecoder.decode("", "")
    var dialog: PermissionDialog? = null
    /**
     * Set by show and invoked once by the positive button, which then clears it.
     */
    var callback: (() -> Any?)? = null
    var source: String? = null
    var activity: AppCompatActivity? = null

    companion object {
        @JvmField
        var instance: PermissionDialogManager? = null

        /**
         * Creates the shared instance lazily on first call and returns the same object after that.
         */
        fun getInstance(): PermissionDialogManager? {
            if (instance == null) {
                synchronized(PermissionDialogManager::class.java) {
                    if (instance == null) {
                        instance = PermissionDialogManager()
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun isNotificationEnabled(): Boolean {
            return NotificationManagerCompat.from(AppContext.get()).areNotificationsEnabled()
        }

        /**
         * Tries a settings intent chosen by SDK level. Any exception, including one from a null
         * activity, falls through to a fallback intent. runCatching silently swallows a failure of
         * that fallback too. Both paths use request code 1005.
         */
        fun openNotificationSettings(activity: Activity?) {
            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = StringDecoder.decode("", "")
                    intent.putExtra(StringDecoder.decode("", ""), activity!!.packageName)
                } else {
                    intent.action = StringDecoder.decode("", "")
                    intent.putExtra(StringDecoder.decode("", ""), activity!!.packageName)
                    intent.putExtra(StringDecoder.decode("", ""), activity.applicationInfo.uid)
                }
                activity.startActivityForResult(intent, 1005)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent()
                // fallback: open the app details settings screen
                runCatching {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = StringDecoder.decode("", "")
                    intent.data = Uri.fromParts(StringDecoder.decode("", ""), activity!!.packageName, null)
                    activity.startActivityForResult(intent, 1005)
                }
            }
        }

    }

    /**
     * Returns true only while notifications are disabled and the counter has reached the interval.
     * With the default interval of 5, the first check finds no count, so it reads 5 and returns
     * true. The count is then reset to 0. The next five checks store 1 to 5 and return false. The
     * sixth returns true again.
     */
    fun shouldShowPermissionDialog(): Boolean {

        if (!isNotificationEnabled()) {
            // the show count defaults to the interval, so the dialog is shown on the first check
            val showCount = FileStore.getInt(FileStore.getInt(5, "key_notification_permission_dialog_interval", null), "key_notification_permission_dialog_show_count", null)
            val curInterval = FileStore.getInt(5, "key_notification_permission_dialog_interval", null)
            if (showCount >= curInterval) {
                Logger.log(logTag, StringDecoder.decode("", ""))
                FileStore.putInt(0, "key_notification_permission_dialog_show_count", null)
                return true
            } else {
                Logger.log(logTag, StringDecoder.decode("", "") + showCount + StringDecoder.decode("", "") + curInterval + StringDecoder.decode("", ""))
                FileStore.putInt(showCount + 1, "key_notification_permission_dialog_show_count", null)
            }
            return false
        } else {
            // When notifications are enabled the counter is left untouched.
            Logger.log(logTag, StringDecoder.decode("", ""))
        }
        return false
    }

    /**
     * Each call overwrites activity, source and callback. Any callback from an earlier call that
     * was never clicked is dropped.
     */
    fun show(activity: AppCompatActivity, source: String?, callback: (() -> Any?)?) {
        this.activity = activity
        this.source = source
        this.callback = callback
        // The dialog is built once and reused, so its eventTag keeps the source from the first
        // call.
        if (dialog == null) {
            dialog = PermissionDialog()
            dialog!!.isCancelable = false
            dialog!!.message = AppContext.context.getString(R.string.i4)
            dialog!!.title = AppContext.context.getString(R.string.i5)
            dialog!!.positiveText = AppContext.context.getString(R.string.i6)
            dialog!!.eventTag = this.source
            dialog!!.positiveListener = DialogClickListener(this, 0)
            dialog!!.negativeListener = DialogClickListener(this, 1)
        }
        // The dialog is not shown again while it is visible or while the activity is finishing.
        // The analytics event is logged only when it is actually shown.
        if (!dialog!!.isVisible && !activity.isFinishing) {
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.source)
            dialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    fun isDialogShowing(context: Context): Boolean {
        // Returns true only for the exact activity instance last passed to show, and only while
        // its dialog is showing.
        if (activity === context) {
            if (dialog != null && dialog!!.isDialogShowing()) {
                return true
            }
        }
        return false
    }
}
