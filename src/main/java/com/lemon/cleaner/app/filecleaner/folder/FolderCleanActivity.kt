/*
 * Runs the folder-clean screen. On proceed it sets up the list and clean button, observes the view
 * model's state, posts Scanning and starts the scan. A Found state fills the list with a new
 * FolderAdapter, while Empty and Cleaned open the result page with zero or the cleaned count. Back
 * press asks for confirmation in a dialog whose text depends on whether scanning is still under
 * way. onDestroy releases the cleaner with the view model's tag.
 */
package com.lemon.cleaner.app.filecleaner.folder

import android.os.Message
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppUtils
import binding.A5Binding
import viewmodel.CleanViewModel

class FolderCleanActivity : BaseFunctionActivity<A5Binding, CleanViewModel>() {
    private var confirmDialog: CommonDialog? = null
    override fun getTitleRes(): Int = R.string.fd
    override fun getLayoutId(): Int = R.layout.a5
    override fun getPageKey(): String = StringDecoder.decode("", "")
    override fun createModel() = null
    override fun createResourceHolder() = null
    private val folderBinding by lazy { SwitchingSupplier<A5Binding>(this, 5).invoke() as A5Binding }
    val viewModel: FolderCleanViewModel by viewModels()

    override fun proceed() {
        super.proceed()
        folderBinding.content.recyclerView.layoutManager = LinearLayoutManager(this)
        // Clearing acts on whatever entries the scan callback left selected in the cleaner.
        folderBinding.content.cleanButton.setOnClickListener { viewModel.getCleaner().clear() }
        // The observer is registered before Scanning is posted and the scan starts, so it receives
        // the first state.
        viewModel.uiState.observe(this) { state ->
            if (state is FolderUiState.Found) {
                // Each Found state installs a fresh adapter, so the list shows only the latest
                // paths.
                folderBinding.content.recyclerView.adapter = FolderAdapter().apply { items = state.paths }
            }
            // Empty opens the result page with 0; Cleaned passes the folder count recorded at scan
            // end, e.g. 3 paths gives 3L.
            if (state is FolderUiState.Empty) openResultPage(0L)
            if (state is FolderUiState.Cleaned) openResultPage(state.count.toLong())
        }
        viewModel.uiState.postValue(FolderUiState.Scanning)
        viewModel.getCleaner().scan()
    }

    override fun onBackPressed() {
        val msg = Message.obtain()
        msg.obj = "com.lemon.cleaner.app"
        msg.what = com.applovin.mediation.adapters.a_2.c(100000)
        android.os.Handler(android.os.Looper.getMainLooper()).sendMessage(msg)
        // Returns early when clicks are throttled or the activity is finishing or destroyed, so no
        // dialog is shown on a dying activity.
        if (!AppUtils.getInstance().isClickAllowed() || isFinishing || isDestroyed) return
        // Any earlier dialog is dismissed first, so repeated back presses keep at most one open.
        confirmDialog?.dismissAllowingStateLoss()
        val builder = CommonDialog.Builder()
        with(builder.config) {
            title = getString(R.string.fd)
            // The message differs while scanning is still running versus after results are in.
            message = if (viewModel.uiState.value is FolderUiState.Scanning)
                getString(R.string.ll) else getString(R.string.lk)
        }
        val dialog = builder.build()
        // The cancel button gets action code 0 and the confirm button 1, each tied to the same
        // dialog.
        builder.setCancelButton(getString(R.string.jz), FolderActionListener(this, dialog, 0))
        builder.setConfirmButton(getString(R.string.jy), FolderActionListener(this, dialog, 1))
        StatisticsReporter.reportEventE(this)
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        // Kept so the next back press can dismiss it.
        confirmDialog = dialog
    }

    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTime.toString()
        )
        super.onDestroy()
        // Cleaner teardown runs after super.onDestroy, keyed by the view model's TAG.
        viewModel.getCleaner().destroy(FolderCleanViewModel.TAG)
    }
}
