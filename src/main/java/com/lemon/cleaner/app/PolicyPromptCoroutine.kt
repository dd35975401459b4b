package com.lemon.cleaner.app

import app.adjust.Analytics
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import storage.FileStore

/** Shows the policy prompt and suspends until the user agrees, unless agreement was already stored. */
internal suspend fun launchPolicyPrompt(activity: SplashActivity) {
    if (!FileStore.getBoolean("key_user_is_agree_policy_and_terms", null, false)) {
        v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        Logger.tag(SplashActivity.TAG)
        Logger.d(StringDecoder.decode("", ""))
        val b1 = activity.binding
        if (b1 != null) {
            val ivBarAgree = b1.btnAgree
            ivBarAgree.setVisibility(0)
            b1.policyContainer.setVisibility(0)
            b1.policyBackground.setVisibility(0)
            b1.loadingView.setVisibility(8)
            val linkText = activity.getString(R.string.p3)
            val builder = SpannableString(activity.getString(R.string.ox, linkText))
            val index = builder.indexOf(linkText)
            if (index >= 0) {
                builder.setSpan(PolicySpan(activity), index, linkText.length + index, 17)
                b1.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance())
                b1.tvPolicy.setHighlightColor(0)
                b1.tvPolicy.setText(builder)
            }
            suspendCancellableCoroutine<Unit> { continuation ->
                ivBarAgree.setOnClickListener(PolicyAgreeListener(b1, continuation))
            }
        }
    }
}
