/*
 * Routes a click on a permission-dialog button by the integer action: 0 closes the dialog and
 * finishes the activity, 1 opens a system screen for this app's package, 2 requests storage
 * permission, and any other value gives up and opens the main screen.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.main.MainActivity

/**
 * Handles the buttons of the permission dialogs; [action] selects which button this is.
 */
class DialogButtonClickListener(
    @JvmField val activity: BasePermissionActivity<*>,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.dialog!!.dismissAllowingStateLoss()
                activity.finish()
            }
            1 -> {
                val code = activity.requestCode
                // isRestored is set before the launch, so it stays true even when runCatching
                // swallows a failed start; any result returns under the activity's requestCode.
                activity.isRestored = true
                runCatching {
                    activity.startActivityForResult(
                        Intent().apply {
                            this.action = StringDecoder.decode("", "")
                            // The URI carries this app's own package name as its scheme-specific
                            // part and has no fragment.
                            data = Uri.fromParts(StringDecoder.decode("", ""), activity.applicationContext.packageName, null)
                        },
                        code
                    )
                }
            }
            2 -> {
                activity.requestStoragePermission()
                activity.reportPermissionResult(hasPermission = true)
            }
            else -> {
                // Unlike action 0, this branch also reports the permission as denied and starts
                // MainActivity; dialog!! throws if the activity holds no dialog.
                activity.dialog!!.dismissAllowingStateLoss()
                activity.finish()
                activity.reportPermissionResult(hasPermission = false)
                activity.startActivity(
                    MainActivity.buildIntent(
                        activity,
                        StringDecoder.decode("", "")
                    )
                )
            }
        }
    }
}
