/*
 * Shows the policy-and-terms prompt on the splash screen when the stored agreement flag is false.
 * It reveals the agree button and policy views, hides the loading view and makes the link text
 * inside the policy sentence clickable. It then suspends the caller until the agree button's
 * listener resumes it.
 */
package com.lemon.cleaner.app

import app.adjust.Analytics
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lemon.cleaner.lib.log.Logger
import storage.FileStore

/** Shows the policy prompt and suspends until the user agrees, unless agreement was already stored. */
internal suspend fun launchPolicyPrompt(activity: SplashActivity) {
    // The flag defaults to false when absent, so a first launch shows the prompt. Once the flag is
    // true, the function returns at once without touching any views.
    if (!FileStore.getBoolean("key_user_is_agree_policy_and_terms", null, false)) {
        v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        Logger.tag(SplashActivity.TAG)
        Logger.d(StringDecoder.decode("", ""))
        val splashBinding = activity.binding
        // With no binding nothing is shown and the function returns without suspending.
        if (splashBinding != null) {
            val ivBarAgree = splashBinding.btnAgree
            ivBarAgree.setVisibility(View.VISIBLE)
            splashBinding.policyContainer.setVisibility(View.VISIBLE)
            splashBinding.policyBackground.setVisibility(View.VISIBLE)
            splashBinding.loadingView.setVisibility(View.GONE)
            val linkText = activity.getString(R.string.p3)
            val builder = SpannableString(activity.getString(R.string.ox, linkText))
            // The link text is embedded in the formatted sentence, and indexOf finds where it
            // starts. If it is not found, the span, movement method and text are all skipped and
            // tvPolicy keeps its previous content.
            val index = builder.indexOf(linkText)
            if (index >= 0) {
                // The span covers index up to index plus length, end exclusive; a link starting at
                // 10 with length 6 spans 10 to 16.
                builder.setSpan(PolicySpan(activity), index, linkText.length + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod routes taps to the span, and the transparent highlight hides
                // the tap highlight.
                splashBinding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance())
                splashBinding.tvPolicy.setHighlightColor(Color.TRANSPARENT)
                splashBinding.tvPolicy.setText(builder)
            }
            // The listener is installed inside the block so it holds this exact continuation;
            // cancelling the calling coroutine also ends the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                ivBarAgree.setOnClickListener(PolicyAgreeListener(splashBinding, continuation))
            }
        }
    }
}
