package com.applovin.impl

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The app's click listeners merged here by the shrinker; [kind] picks the body, [a], [b], [c] are what it works on. */
class v9_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The full-screen prompt's button that goes to the setting: the caller is told, the app's full-screen
            // intent setting opens and the prompt goes away
            5 -> {
                val dialog = a as DialogFragment
                val activity = b as FragmentActivity
                (c as () -> Any?).invoke()
                try {
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", activity.packageName, null)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
