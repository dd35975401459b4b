/*
 * A non-cancelable exit dialog filled from the string and image resources of an ActivityPage, set
 * through exitContent before showing. initDialog binds these resources, attaches
 * ExitDialogClickListener with indices 0 and 1 to r and q, and starts a native ad load for
 * nativePlacement13. Each onResume launches a native ad refresh. If exitContent was never set,
 * initDialog logs and returns, leaving the views empty, and onResume dismisses the dialog.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.lib.log.Logger
import com.advertising.provider.AdsProviderRequest
import androidx.lifecycle.lifecycleScope
import app.scanpage.ActivityPage
import kotlinx.coroutines.launch
import binding.ByBinding

class ExitDialog : BaseDialog<ByBinding>() {

    /**
     * Not saved in any bundle, so a fragment re-created by the system has it unset, which is what
     * both isInitialized checks catch.
     */
    lateinit var exitContent: ActivityPage

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.by
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        if (!::exitContent.isInitialized) {
            Logger.error(
                StringDecoder.decode("", ""), StringDecoder.decode(
                    "", ""
                )
            )
            return
        }

        binding?.t?.setText(exitContent.summaryRes)
        binding?.v?.setText(exitContent.buttonRes)
        binding?.r?.setText(exitContent.subtitleRes)
        binding?.r?.setOnClickListener(ExitDialogClickListener(this, 0))
        binding?.q?.setText(exitContent.titleRes)
        binding?.q?.setOnClickListener(ExitDialogClickListener(this, 1))
        binding?.s?.setImageResource(exitContent.imageRes)
        // Loads the ad before any refresh runs in onResume, which comes later in the lifecycle.
        AdManagerHelper.adManager.provider.load(
            AdsProviderRequest(
                requireContext(),
                AdPlacements.nativePlacement13
            )
        )
    }

    override fun onResume() {
        super.onResume()
        isCancelable = false

        // Launched before the exitContent check and bound to the view lifecycle, so it runs on
        // every resume and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RefreshNativeAdCoroutine(this@ExitDialog).refreshNativeAd()
        }

        if (!::exitContent.isInitialized) {
            Logger.error(
                StringDecoder.decode("", ""), StringDecoder.decode(
                    "", ""
                )
            )
            // Closes a dialog that has no content to show.
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
    }
}
