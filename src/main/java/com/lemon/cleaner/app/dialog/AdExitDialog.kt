/*
 * Dialog built from a `ConfigData`. It shows the message, routes the two buttons to
 * `DialogButtonClickListener` with codes 0 and 1, and when `alwaysShow` is set, hides the skip
 * button and blocks cancelling. It hands `Analytics` to `v0_2.B` once on creation and again on
 * back press when skipping is allowed.
 */
package com.lemon.cleaner.app.dialog

import app.adjust.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import update.ConfigData
import java.util.Locale

class AdExitDialog(
    @JvmField val context: Context,
    @JvmField val params: ConfigData
) : Dialog(context, R.style.gs) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    lateinit var skipButton: Button
    lateinit var okButton: Button

    init {
        setContentView(R.layout.dq)
        skipButton = findViewById(R.id.ds)
        okButton = findViewById(R.id.du)

        // For one locale language, both buttons drop to 15sp. Trimming removes spaces and control
        // characters before the comparison.
        if (TextUtils.equals(Locale.getDefault().language.trim { it <= ' ' }, StringDecoder.decode("", ""))) {
            okButton.setTextSize(15f)
            skipButton.setTextSize(15f)
        }

        findViewById<TextView>(R.id.yc).text = params.message

        // `Dialog.onBackPressed` cancels only when the dialog is cancelable, so with `alwaysShow`
        // set, the ok button is the only exit.
        if (params.alwaysShow) {
            skipButton.visibility = View.GONE
            setCancelable(false)
        }

        okButton.setOnClickListener(DialogButtonClickListener(this, 0))

        skipButton.setOnClickListener(DialogButtonClickListener(this, 1))
        v0_2.B(
            if (params.alwaysShow) "" else "",
            if (params.alwaysShow) "" else "",
            Analytics.getInstance(),
            StringDecoder.decode("", "")
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is skipped when `alwaysShow` is set, because Back does not close the dialog then.
        if (!params.alwaysShow) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
    }
}
