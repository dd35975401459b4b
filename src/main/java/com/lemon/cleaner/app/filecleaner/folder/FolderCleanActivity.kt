package com.lemon.cleaner.app.filecleaner.folder

import android.os.Message
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppUtils
import binding.A5Binding
import viewmodel.CleanViewModel

class FolderCleanActivity : BaseFunctionActivity<A5Binding, CleanViewModel>() {
    companion object

    private var confirmDialog: CommonDialog? = null
    override val titleRes: Int get() = R.string.fd
    override val layoutId: Int get() = R.layout.a5
    override val pageKey: String get() = StringDecoder.decode("", "")
    override fun createModel() = null
    override fun createResourceHolder() = null
    private val binding by lazy { getBinding<A5Binding>() }
    private val viewModel: FolderCleanViewModel by viewModels()

    override fun proceed() {
        super.proceed()
        binding.content.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.uiState.observe(this) { state ->
            if (state is FolderUiState.Found) {
                binding.content.recyclerView.adapter = FolderAdapter().apply { items = state.paths }
            }
        }
        viewModel.uiState.i(FolderUiState.Scanning)
        viewModel.getCleaner().scan()
    }

    override fun onBackPressed() {
        val msg = Message.obtain()
        msg.obj = "com.lemon.cleaner.app"
        msg.what = com.applovin.mediation.adapters.a_2.c(100000)
        android.os.Handler(android.os.Looper.getMainLooper()).sendMessage(msg)
        if (!AppUtils.getInstance().isAppBackground || isFinishing || isDestroyed) return
        confirmDialog?.dismissAllowingStateLoss()
        val builder = CommonDialog.Builder()
        with(builder.config) {
            title = getString(R.string.fd)
            message = if (viewModel.uiState.value is FolderUiState.Scanning)
                getString(R.string.ll) else getString(R.string.lk)
        }
        val dialog = builder.build()
        builder.setCancelButton(getString(R.string.jz)) {
            dialog.dismissAllowingStateLoss()
            finish()
        }
        builder.setConfirmButton(getString(R.string.jy)) {
            dialog.dismissAllowingStateLoss()
        }
        StatisticsReporter.onShowDialog(this)
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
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
        viewModel.getCleaner().destroy(FolderCleanViewModel.TAG)
    }
}
