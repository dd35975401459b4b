/*
 * Makes a span of text clickable: a tap logs a debug line and an analytics report, then starts
 * LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER from the splash activity.
 */
package com.lemon.cleaner.app

import app.adjust.Analytics
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.log.Logger

class PolicySpan(private val activity: SplashActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        Analytics.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER.start(activity, StringDecoder.decode("", ""))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The superclass applies the link styling first, and only the colour is then replaced with
        // R.color.eg from the activity.
        ds.color = activity.getColor(R.color.eg)
    }
}
