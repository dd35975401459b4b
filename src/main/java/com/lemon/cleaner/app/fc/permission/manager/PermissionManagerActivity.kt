/*
 * Shows an app permission list screen that opens a per-app detail page when a row is tapped.
 * initView registers a package-removal listener, gets the view model and collects its uiState;
 * each state switches which of the loading view, empty view and list is visible. The adapter is
 * built on the first loaded state and reused after that. onDestroy unregisters the listener, and
 * isReady uses the isRestored flag set when the user leaves for system settings.
 */
package com.lemon.cleaner.app.fc.permission.manager

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.adjust.Analytics
import app.base.BaseBindingAdapter
import app.config.AppGroup
import app.state.ViewState
import com.advertising.AdInfo
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.batteryfunc.BaseBatteryFuncActivity
import com.lemon.cleaner.app.fc.util.IntentHelper
import com.lemon.cleaner.app.fc.permission.manager.mvi.vm.PermissionManagerViewModel
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.PackageChangeListener
import com.lemon.cleaner.lib.widget.EmptyAndRetryView
import permissionlist.PermissionListAdapter
import app.ui.ListState
import kotlinx.coroutines.launch
import decoration.AppItemDecoration
import binding.AuBinding
import binding.CeBinding

class PermissionManagerActivity : BaseBatteryFuncActivity<AuBinding>() {
    override fun getLayoutId(): Int = R.layout.au
    override fun getTitleRes(): Int = R.string.ip
    override fun getAdPlacement(): AdInfo = AdPlacements.interstitialPlacement24
    override fun shouldLogEntry(): Boolean = false
    override fun getPageTag(): String = StringDecoder.decode("", "")

    lateinit var viewModel: PermissionManagerViewModel
    lateinit var adapter: PermissionListAdapter
    /**
     * Counts row taps for the life of this activity and is never reset here, so each detail page
     * receives the running total.
     */
    var itemClickCount = 0

    // Opens the detail page for the tapped app
    private val detailListener = BaseBindingAdapter.ItemClickListener<AppGroup, CeBinding> { _, _, data ->
        val group = data as AppGroup
        // Incremented before it is put in the intent, so the first tap sends 1 and the third sends
        // 3.
        itemClickCount++
        val intent = Intent(this, PermissionDetailActivity::class.java).apply {
            putExtra(StringDecoder.decode("", ""), group.packageName)
            putExtra(StringDecoder.decode("", ""), itemClickCount)
        }
        startActivity(intent)
    }

    /**
     * The listener is added before the view model is assigned. Its callback checks that the
     * adapter exists before touching the view model, so removals reported before the first loaded
     * state are ignored.
     */
    override fun initView(savedInstanceState: Bundle?) {
        countClockSkew()
        super.initView(savedInstanceState)
        AppInfoManager.getInstance().listeners.add(appInfoUpdateListener)
        viewModel = ViewModelProvider(this).get(PermissionManagerViewModel::class.java)

        binding?.apply {
            val lm = LinearLayoutManager(this@PermissionManagerActivity)
            recyclerView.layoutManager = lm
            recyclerView.addItemDecoration(AppItemDecoration())
        }

        StatisticsReporter.sendUntracked(source, getPageTag(), pageId.value)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Each
        // emission fully resets the visibility of the scan, empty and list views.
        lifecycleScope.launch {
            viewModel.uiState.collect { s ->
                when (s) {
                    is ListState.ListLoadingState -> {
                        updateLoadingState(true)
                        binding?.emptyView?.visibility = View.GONE
                        binding?.recyclerView?.visibility = View.GONE
                        // While the loading state is shown, Loading(false) is sent back to the
                        // view model. The retry button sends Loading(true) instead.
                        viewModel.dispatch(ViewState.Loading(false))
                    }
                    is ListState.Empty -> {
                        updateLoadingState(false)
                        binding?.emptyView?.visibility = View.VISIBLE
                        binding?.recyclerView?.visibility = View.GONE
                    }
                    is ListState.ListLoadedState -> {
                        val list = s
                        updateLoadingState(false)
                        binding?.emptyView?.visibility = View.GONE
                        binding?.recyclerView?.visibility = View.VISIBLE
                        // The adapter is created once, wired to detailListener, and then reused.
                        // Later loaded states only swap in the new items.
                        if (::adapter.isInitialized) {
                            adapter.replaceItems(list.items)
                        } else {
                            val da = PermissionListAdapter(this@PermissionManagerActivity, list.items).also {
                                it.itemClickListener = detailListener
                            }
                            adapter = da
                        }
                        // Attaches the adapter only if the RecyclerView has none, so the adapter
                        // is not set again on every reload.
                        if (binding?.recyclerView?.adapter == null) {
                            binding?.recyclerView?.adapter = adapter
                        }
                        // Runs only for results that did not come from the cache.
                        if (!list.fromCache) {
                            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
                        }
                    }
                }
            }
        }

        binding?.emptyView?.setWidgetClickListener(object : EmptyAndRetryView.WidgetClickListener {
            override fun onSettingsClick(view: View) {
                startActivity(IntentHelper.createAppSettingsIntent())
                // Skip the next ready check when coming back from settings
                isRestored = true
            }

            override fun onRetryClick(view: View) {
                viewModel.dispatch(ViewState.Loading(true))
            }
        })
    }

    fun updateLoadingState(isLoading: Boolean) {
        binding?.apply {
            if (isLoading) scanView.showLoading() else scanView.hideLoading()
        }
        // The scan view is hidden entirely when not loading, not just stopped.
        binding?.scanView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val appInfoUpdateListener = object : PackageChangeListener {
        override fun onPackageRemoved(pkg: String) {
            if (this@PermissionManagerActivity::adapter.isInitialized) {
                // Sends Idle and then Text with the removed package name, in that order.
                viewModel.dispatch(ViewState.Idle())
                viewModel.dispatch(ViewState.Text(pkg))
            }
        }

        override fun onPackageAdded(pkg: String) {}
    }

    override fun onDestroy() {
        countClockSkew()
        super.onDestroy()
        // Removed after super.onDestroy, matching the add in initView, so the singleton manager no
        // longer holds this activity's listener.
        AppInfoManager.getInstance().listeners.remove(appInfoUpdateListener)
    }

    /**
     * Returns wall-clock time minus time since boot, which is roughly when the device booted in
     * epoch milliseconds. For example, rt 1,000,000 and et 400,000 give 600,000. It is called at
     * the start of initView and of onDestroy.
     */
    fun countClockSkew(): Long {
        val rt = System.currentTimeMillis()
        val et = SystemClock.elapsedRealtime() // time since boot
        val l = (rt - et)
        val s = l.toString()
        com.applovin.mediation.adapters.a_2.w(com.applovin.mediation.adapters.a_2.l(rt, ' ', et), ' ', l, s)
        return l
    }

    override fun isReady(): Boolean {
        // Consumes the flag: the first check after returning from settings returns false and
        // clears it, so later checks fall through.
        if (isRestored) {
            isRestored = false
            return false
        }
        return (this as Any) !is MonApplicationSettingActivity
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
