/*
 * Handles the click that accepts the policy: it logs an analytics report, saves the agreement flag
 * in FileStore, hides the three policy views and resumes the waiting coroutine.
 */
package com.lemon.cleaner.app

import app.adjust.Analytics
import android.view.View
import binding.AyBinding
import kotlinx.coroutines.CancellableContinuation
import storage.FileStore
import kotlin.coroutines.resume

class PolicyAgreeListener(
    private val binding: AyBinding,
    private val continuation: CancellableContinuation<Unit>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Analytics.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        FileStore.putBoolean("key_user_is_agree_policy_and_terms", null, true)
        binding.policyContainer.visibility = View.GONE
        binding.policyOverlay.visibility = View.GONE
        binding.policyContent.visibility = View.GONE
        // The isActive check keeps repeat clicks, or a wait that was cancelled, from resuming the
        // continuation a second time.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
