/*
 * Shows the detail screen for one permission named in the launching intent, and closes at once
 * when that extra is missing or empty. initView preloads the interstitial placement, creates the
 * view model, sends a query event for the permission and collects the view model's state into a
 * UiStateCollector, which fills the layout. When the index extra is a multiple of three, it tries
 * to show the interstitial, behind a loading dialog when canShowInsertAd allows it. On restart the
 * same permission is sent again as an empty event followed by an input event, so viewModel must
 * already have been set by initView.
 */
package com.lemon.cleaner.app.fc.permission.manager

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import com.advertising.item.AdItem
import com.advertising.provider.AdsProviderRequest
import com.advertising.provider.AdsProviderResult
import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.SortOrder
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.fc.permission.manager.mvi.vm.PermissionManagerDetailViewModel
import com.lemon.cleaner.lib.log.Logger
import binding.AsBinding
import app.state.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PermissionDetailActivity :
    BaseBindingActivity<AsBinding>() {

    companion object {

        /**
         * Only a success result is shown, with its value treated as an AdItem; any other result
         * shows nothing.
         */
        fun showInsertAd(activity: PermissionDetailActivity) {
            val placement = AdPlacements.interstitialPlacement25
            val result =
                AdManagerHelper.loadAd(AdsProviderRequest(activity, placement))
            if (result is AdsProviderResult.AdsProviderSuccess) {
                (result.value as AdItem).show(
                    activity,
                    placement,
                    SortOrder(6),
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.`as`
    override fun getTitleRes(): Int = R.string.ip

    public override fun isReady(): Boolean {
        // A restored instance reports not ready once and clears the flag, so later calls reach the
        // type check.
        return if (isRestored) {
            isRestored = false
            false
        } else {
            // The main screen never reports ready here
            (this as Any) !is MainActivity
        }
    }

    lateinit var viewModel: PermissionManagerDetailViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Boot time in epoch millis
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // For example, a wall clock of 1,000,000 ms with 200,000 ms since boot gives 800,000 ms.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        a_2.w(a_2.l(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        // Requests the same placement that showInsertAd loads later.
        AdManagerHelper.adManager.provider.load(
            AdsProviderRequest(this, AdPlacements.interstitialPlacement25),
        )

        viewModel = ViewModelProvider(this)[PermissionManagerDetailViewModel::class.java]
        val permission = intent.getStringExtra(
            StringDecoder.decode("", ""),
        ).orEmpty()
        // orEmpty maps a missing extra to an empty value, so both cases finish before the view
        // model receives any event.
        if (permission.isEmpty()) {
            finish()
            return
        }
        viewModel.dispatch(
            Event.Query(
                permission,
            ),
        )
        // Collection starts after the query is dispatched and runs within the activity's lifecycle
        // scope.
        lifecycleScope.launch { viewModel.uiState.collect(UiStateCollector(this@PermissionDetailActivity)) }

        // The default of 1 is not a multiple of three, so no ad is tried when the extra is absent;
        // 3 or 6 tries one, 4 does not.
        val index = intent.getIntExtra(
            StringDecoder.decode("", ""),
            1,
        )
        if (Logger.enabled) {
            Logger.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + index,
            )
        }
        if (index % 3 == 0) {
            lifecycleScope.launch {
                if (canShowInsertAd(
                        AdPlacements.interstitialPlacement25,
                    )
                ) {
                    // With the dialog, the ad is shown from its callback; otherwise it is shown
                    // directly.
                    showLoadingDialog {
                        showInsertAd(this@PermissionDetailActivity)
                    }
                } else {
                    showInsertAd(this@PermissionDetailActivity)
                }
            }
        }
    }

    override fun onRestart() {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        super.onRestart()
        // Reads the extra on the IO dispatcher; an empty value dispatches nothing.
        lifecycleScope.launch(
            Dispatchers.IO,
        ) {
            val permission = intent.getStringExtra(
                StringDecoder.decode("", ""),
            ).orEmpty()
            if (permission.isNotEmpty()) {
                // Empty is dispatched before Input, in that order, for the same permission.
                viewModel.dispatch(
                    Event.Empty,
                )
                viewModel.dispatch(
                    Event.Input(
                        permission,
                    ),
                )
            }
        }
    }
}
