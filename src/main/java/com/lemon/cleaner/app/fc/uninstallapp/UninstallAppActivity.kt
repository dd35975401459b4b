/*
 * Runs the uninstall page. initView gets the UninstallViewModel, registers for package changes,
 * and wires the sort bar, list, button and empty view. It then collects the view model's state and
 * selection and asks it to load the installed apps, passing whether usage access is already
 * granted. Each ScanState switches between the loading view, the empty view and the list, and
 * fills the storage texts. Waiting on another screen is done by suspending: a job stores its
 * continuation in a field and launches the page, and the registered result handler is the other
 * end.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingActivity
import app.base.ClickDispatcher
import binding.B0Binding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.PackageChangeListener
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uninstall apps: the user's apps with their sizes and last-used times (both need usage access), sorted by
 * size, name or time; the selected ones are uninstalled one after another through the system's uninstaller.
 */
class UninstallAppActivity : BaseBindingActivity<B0Binding>() {

    /**
     * Set first thing in initView. The package listener and every collector use it, so nothing may
     * touch it before then.
     */
    lateinit var viewModel: UninstallViewModel

    /**
     * Both lazies are filled by ViewBindingSupplier and cast at use: index 0 gives the page's
     * binding, index 1 its list adapter.
     */
    private val bindingLazy = lazy(ViewBindingSupplier(this, 0))
    private val adapterLazy = lazy(ViewBindingSupplier(this, 1))

    /** Waits for the answer of the usage-access settings page. */
    var permissionContinuation: CancellableContinuation<Boolean>? = null

    /** Waits for the answer of the system's uninstaller. */
    var confirmContinuation: CancellableContinuation<Boolean>? = null

    /** Opens the usage-access settings page. */
    val usageAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /** Opens the system's uninstaller for one app. */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Package events can arrive at any time while the page lives. An added package is handed on
     * inside a coroutine tied to the page, while a removal goes to the view model directly.
     */
    private val packageListener = object : PackageChangeListener {
        override fun onPackageAdded(packageName: String) {
            lifecycleScope.launch { viewModel.onPackageAdd(packageName) }
        }

        override fun onPackageRemoved(packageName: String) {
            viewModel.onPackageRemoved(packageName)
        }
    }

    override fun getLayoutId(): Int = R.layout.b0

    override fun getTitleRes(): Int = R.string.f6

    /**
     * Every view access on this page goes through this one binding instance, created on the first
     * call.
     */
    fun requireBinding(): B0Binding = bindingLazy.value as B0Binding

    fun adapter(): UnInstallAppAdapter = adapterLazy.value as UnInstallAppAdapter

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[UninstallViewModel::class.java]
        // Paired with the removal in onDestroy; without that removal, the manager's listener list
        // would keep a reference to the destroyed page.
        AppInfoManager.getInstance().listeners.add(packageListener)
        val b = requireBinding()

        // The sort bar: by size, by name (the default) and by last-used time
        val sortViews = arrayOf(
            ItemViewHolder(b.sortSize, R.string.qw, false),
            ItemViewHolder(b.sortName, R.string.qx, true),
            ItemViewHolder(b.sortTime, R.string.qy, false),
        )
        // One callback object is shared by the three sort views, so selecting one can update the
        // others in sortViews. Only the name view starts selected.
        @Suppress("UNCHECKED_CAST")
        val onSelected = ItemCallback(1, sortViews, ItemLambda(this, 1)) as (ItemViewHolder) -> Unit
        sortViews.forEach { it.onSelected = onSelected }

        b.recyclerView.layoutManager = LinearLayoutManager(this)
        b.recyclerView.adapter = adapter()
        // The button only launches the uninstall flow. It is enabled below only while the
        // selection is non-empty.
        b.uninstallButton.setOnClickListener(ClickHandler(this, 1))
        b.emptyView.setWidgetClickListener(UninstallRetryListener(this))

        // Two collectors run in the page's lifecycle scope and are cancelled with it. One drives
        // the views from each state; the other enables the button while at least one app is
        // selected.
        lifecycleScope.launch {
            viewModel.uiState.collect { state -> showState(state) }
        }
        lifecycleScope.launch {
            viewModel.appList.collect { selected -> b.uninstallButton.isEnabled = selected.isNotEmpty() }
        }
        // Passes whether usage access is allowed now. The sizes and last-used times depend on it.
        viewModel.loadInstallApps(UsageStatsPermission.isUsageStatsAllowed())
    }

    private fun showState(state: ScanState) {
        val b = requireBinding()
        when (state) {
            is ScanState.Loading -> {
                // While loading, only the scan view shows, with its loading animation on.
                b.scanView.visibility = View.VISIBLE
                b.scanView.showLoading()
                b.emptyView.visibility = View.GONE
                b.contentLayout.visibility = View.GONE
            }

            is ScanState.Scanning -> {
                // Nothing to list: the storage figures are still shown
                showStorage(state.scanned, state.total)
                b.scanView.hideLoading()
                b.scanView.visibility = View.GONE
                b.emptyView.visibility = View.VISIBLE
                b.contentLayout.visibility = View.GONE
            }

            is ScanState.Loaded -> {
                // Loaded shows its sizes, swaps the scan view for the list and hands the apps to
                // the adapter.
                showStorage(state.totalSize, state.selectedSize)
                b.scanView.hideLoading()
                b.scanView.visibility = View.GONE
                b.emptyView.visibility = View.GONE
                b.contentLayout.visibility = View.VISIBLE
                val adapter = adapter()
                // notifyDataSetChanged redraws every row, since the new list is not compared with
                // the old one.
                adapter.items = state.apps
                adapter.notifyDataSetChanged()
            }

            else -> Unit
        }
    }

    /** [total]: the size of the storage; [used]: the part of it in use. */
    private fun showStorage(total: Long, used: Long) {
        val b = requireBinding()
        b.usedSizeText.text = FormatUtils.formatTrashSize(used)
        b.totalSizeText.text = FormatUtils.formatTrashSize(total)
    }

    /** The uninstall button: asks to confirm, then uninstalls the selected apps. */
    fun onClick() {
        // The coroutine is tied to the page, so leaving the page cancels any confirmation or
        // uninstall it is still waiting on.
        lifecycleScope.launch { DeleteSelectedAppsCoroutine(this@UninstallAppActivity).run() }
    }

    /** Asks for usage access (needed to sort by size or time); [callback] gets whether it was granted. */
    fun requestUsagePermission(callback: (Boolean) -> Unit) {
        val builder = CommonDialog.Builder()
        val dialog = builder.build()
        builder.config.title = getString(R.string.apps_usage_title)
        builder.config.message = getString(R.string.qu)
        // The cancel slot carries the allow label and goes to DialogClickListener, while the
        // confirm slot carries the dismiss label. Both handlers get callback.
        builder.setCancelButton(getString(R.string.apps_usage_allow), DialogClickListener(dialog, this, callback, 1))
        builder.setConfirmButton(getString(R.string.uninstall_dialog_dismiss), ClickDispatcher(10, dialog, callback))
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun isReady(): Boolean {
        // isRestored lets one readiness check fail. After it is set, the next call returns false
        // and clears it, and later calls return true until it is set again.
        return if (isRestored) {
            isRestored = false
            false
        } else {
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppInfoManager.getInstance().listeners.remove(packageListener)
    }

    /** Opens the usage-access settings page and hands its answer to [action]. */
    class PermissionRequestJob(
        private val action: (Boolean) -> Unit,
        private val activity: UninstallAppActivity,
    ) {
        /**
         * Suspends until the stored continuation is resumed. If the page's scope is cancelled
         * first, run throws CancellationException and action is never called.
         */
        suspend fun run() {
            val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                activity.permissionContinuation = continuation
                // The continuation is stored before the settings page opens, so a result that
                // arrives at once still finds it.
                activity.usageAccessLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
            action(granted)
        }
    }
}
