/*
 * Shows a list of apps driven by an AppProcessViewModel and renders its states through
 * ProcessStateCollector, which builds the shared lateinit adapter on the first Loaded state. A tap
 * records the row, counts the tap and opens AppProcessStopAdActivity with the package name and a
 * flag derived from the tap count. When this activity restarts, the last tapped row is sent back
 * as RefreshApp so that row can be updated. A package listener is added in initView and removed in
 * onDestroy, and it turns package removals into RemoveApp intents.
 */
package com.lemon.cleaner.app.fc.process

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.batteryfunc.BaseBatteryFuncActivity
import com.lemon.cleaner.app.fc.process.mvi.vm.AppProcessViewModel
import com.lemon.cleaner.app.fc.util.IntentHelper
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.PackageChangeListener
import com.lemon.cleaner.lib.widget.EmptyAndRetryView
import com.advertising.AdInfo
import com.advertising.provider.AdsProviderRequest
import com.applovin.mediation.adapters.a_2
import app.ui.adapter.AppListAdapter
import app.adjust.Analytics
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.A2Binding
import binding.CeBinding
import app.model.AppItem
import report.PageReporter
import uiintent.AppProcessIntent
import kotlinx.coroutines.launch

class AppProcessActivity : BaseBatteryFuncActivity<A2Binding>(),
    BaseBindingAdapter.ItemClickListener<AppItem, CeBinding> {

    private val viewModelLazy = lazy(SwitchingSupplier<Any?>(this, 9))
    private val layoutRes = R.layout.a2
    private val titleRes = R.string.ah

    override fun getLayoutId(): Int = layoutRes
    override fun getTitleRes(): Int = titleRes
    override fun getPageTag() = StringDecoder.decode("", "")
    override fun getAdPlacement(): AdInfo = AdPlacements.interstitialPlacement22
    lateinit var adapter: AppListAdapter
    /**
     * Position and item of the last tap, kept so onRestart can ask for that single row to be
     * refreshed.
     */
    private var lastClickedItem: Pair<Int, AppItem>? = null
    /**
     * Counts taps for the life of this activity instance and is never reset; it drives the boolean
     * extra sent with each tap.
     */
    private var clickCount = 0
    private val selectListener = object : PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            // Removals that arrive before the first Loaded state has built the adapter are
            // ignored.
            if (hasAdapter()) {
                viewModel().dispatch(AppProcessIntent.Idle())
                viewModel().dispatch(AppProcessIntent.RemoveApp(packageName))
            }
        }

        override fun onPackageAdded(packageName: String) {
        }
    }

    /**
     * The lazy value is cast on every call, so a supplier yielding another type fails here with
     * ClassCastException.
     */
    fun viewModel(): AppProcessViewModel = viewModelLazy.value as AppProcessViewModel

    // Lets the state collector check the lateinit adapter without triggering its access exception.
    fun hasAdapter(): Boolean = this::adapter.isInitialized

    override fun onItemClick(holder: BindingViewHolder<CeBinding>, position: Int, item: AppItem) {
        val appItem = item as AppItem
        lastClickedItem = Pair(position, appItem)
        clickCount++
        v0_2.B(
            "",
            "",
            Analytics.getInstance(),
            StringDecoder.decode("", "")
        )

        if (Logger.enabled) {
            val log = StringDecoder.decode("","" )
            Logger.log(Logger.LogLevel.WARN, null, log, null)
        }

        // Set before leaving for the child screen so that the next isReady call returns false
        // once.
        isRestored = true
        val intent = Intent(this, AppProcessStopAdActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), appItem.packageName)
        val config = AdManagerHelper.getConfig(AdPlacements.interstitialPlacement23)
        // With a stop interval of 3, taps 3, 6, 9 send true and the others send false; the
        // interval must be nonzero or the modulo throws ArithmeticException.
        intent.putExtra(
            StringDecoder.decode("", ""),
            clickCount % config.getStopInterval() == 0
        )

        startActivity(intent)
    }


    /**
     * Consumes the one-shot isRestored flag: the first check after it is set returns false and
     * clears it.
     */
    override fun isReady(): Boolean {
        return if (isRestored) {
            isRestored = false
            false
        } else {
            (this as Any) !is MainActivity
        }
    }


    override fun onDestroy() {
        // Sent before the superclass teardown, while the listener is removed afterwards so
        // removals can still reach this instance during super.onDestroy.
        sendMainMessage()
        super.onDestroy()
        AppInfoManager.getInstance().listeners.remove(selectListener)
    }

    private fun sendMainMessage() {
        // Takes a pooled Message, attaches a fixed package string and sends it through a new
        // Handler on the main looper; initView sends the same message.
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onRestart() {
        a_2.u(
            "com.lemon.cleaner.app.intent",
            "context",
            "com.lemon.cleaner.app",
            "index",
            72000
        )
        super.onRestart()

        // No refresh is dispatched until at least one row has been tapped; the collector's
        // ItemChanged branch uses the pair's first element as the row position.
        lastClickedItem?.let { item ->
            viewModel().dispatch(AppProcessIntent.RefreshApp(item))
        }
    }

    override fun initView(bundle: Bundle?) {
        sendMainMessage()
        super.initView(bundle)
        AppInfoManager.getInstance().listeners.add(selectListener)
        Analytics.getInstance()
        Analytics.logEvent(
            StringDecoder.decode("",""),
            StringDecoder.decode("",""),
            source, pageId.value
        )

        PageReporter.report(getPageTag())


        // Preloads the same interstitial placement whose config supplies the stop interval used in
        // onItemClick.
        AdManagerHelper.adManager.provider.load(
            AdsProviderRequest(
                this,
                AdPlacements.interstitialPlacement23
            )
        )
        // Collection runs in lifecycleScope and is started before the first LoadApps dispatch.
        lifecycleScope.launch {
            viewModel().uiState.collect(ProcessStateCollector(this@AppProcessActivity))
        }
        viewModel().dispatch(AppProcessIntent.LoadApps())
        binding?.emptyView?.setWidgetClickListener(object : EmptyAndRetryView.WidgetClickListener {
            override fun onRetryClick(view: View) {
                viewModel().dispatch(AppProcessIntent.LoadApps())
            }

            // The flag is set after the settings screen starts, so the return from settings also
            // skips one isReady check.
            override fun onSettingsClick(view: View) {
                val intent = IntentHelper.createAppSettingsIntent()
                startActivity(intent)
                isRestored = true
            }
        })
    }

    /**
     * Recounts the checked items; for example, 5 items with 2 checked put 2 into the R.string.ai
     * format. Reads the lateinit adapter, so callers check hasAdapter first.
     */
    fun updateCount(apps: List<AppItem>) {
        binding?.run {
            countText.text = String.format(getString(R.string.ai), apps.count { it.checked })
            // This only shows the empty view once the last row is gone; it never hides it again.
            if (adapter.items.isEmpty()) {
                emptyView.visibility = View.VISIBLE
            }
        }
    }
}
