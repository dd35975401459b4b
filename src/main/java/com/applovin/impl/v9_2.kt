package com.applovin.impl

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lemon.cleaner.app.dialog.CommonDialog

/**
 * The app's click listeners merged here by the shrinker; [kind] selects the handler and [a], [b], [c]
 * are its targets. Kind 5: the full-screen prompt's button that opens the system page granting
 * full-screen notifications ([a] the prompt, [b] its activity, [c] the caller's callback).
 */
class v9_2(private val kind: Int, private val a: Any, private val b: Any, private val c: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> {
                val dialog = a as CommonDialog
                val activity = b as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val callback = c as () -> Unit
                dialog.dismissAllowingStateLoss()
                runCatching {
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                callback()
            }
        }
    }
}
