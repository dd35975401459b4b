package com.lemon.cleaner.app.filecleaner.ui.photo

import app.adapters.PhotoSimilarSelectionListener
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import binding.A9Binding
import app.clean.result.BasePresenter
import tracker.EventTracker
import viewmodel.CleanViewModel

abstract class SimilarPhotoActivity : BaseFunctionActivity<A9Binding, CleanViewModel>() {
    private var menu: Menu? = null
    val viewModel by viewModels<PhotoSimilarViewModel>()
    val binding by lazy { dataBinding as A9Binding }
    private val toolbar by lazy { binding.toolbar }
    private val emptyView by lazy { binding.emptyView }
    private var restarted = false

    // Receives broadcasts from the photo scan while this screen is open
    private val receiver by lazy { PhotoScanEvents.Receiver(this) }

    private val photoListener = object : PhotoSimilarSelectionListener {
        override fun onItemSelect(entity: PhotoSimilarItemInfo?) {
            viewModel.selectionChanged = true
            viewModel.photoSimilar.selectItem(entity, !entity!!.isSelected)
        }

        override fun onItemClick(entity: PhotoSimilarItemInfo?) {
            PhotoPreviewActivity.start(this@SimilarPhotoActivity, sourceKey, entity!!.similarType, entity.imagePath, pageKey)
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return (dataBinding!! as A9Binding).adContainer
    }

    private var currentDialog: CommonDialog? = null
    private val scanProgressTips by lazy { ScanProgressTips(this) }

    fun onScanFinished() {
        menu!!.findItem(R.id.b7).isVisible = true
        if (currentDialog != null) currentDialog!!.dismissAllowingStateLoss()
        hideLoading()
        StatisticsReporter.sendIfTracked(sourceKey, pageKey, extra)
        if (hasPendingLoad) {
            scanStarted = true
            tryShowScanInsert()
        }
        scanProgressTips.cancelJob()
    }

    override fun isReady(): Boolean {
        if (!viewModel.hasLoaded) Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val loadingOrEmpty = isEmptyState() || isLoadingState()
        if (loadingOrEmpty) Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val ready = viewModel.hasLoaded && !loadingOrEmpty && !shouldPreventScan
        Logger.log(StringDecoder.decode("", ""), (StringDecoder.decode("", "") + !viewModel.hasLoaded) +
                        StringDecoder.decode("", "") + loadingOrEmpty + StringDecoder.decode("", "") + shouldPreventScan)
        if (shouldPreventScan) shouldPreventScan = false
        return ready
    }

    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(sourceKey, StringDecoder.decode("", ""))) {
            v0_2.B("", "", EventTracker.getInstance(), StringDecoder.decode("", ""))
        }
        viewModel.selectionLiveData.observe(this) { onScanFinished() }
        viewModel.stateLiveData.observe(this) { binding.recyclerView.adapter?.notifyDataSetChanged() }
        viewModel.stateLiveData.value = PhotoClearState.Loading
        viewModel.photoSimilar.startForceScan()
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, IntentFilter(StringDecoder.decode("", "")))
        scanProgressTips.start()
    }

    override val titleRes: Int
        get() = when (pageKey) {
            StringDecoder.decode("", "") -> R.string.iw
            StringDecoder.decode("", "") -> R.string.iv
            else -> R.string.iu
        }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.photoSimilar.isScanning) viewModel.photoSimilar.stop()

        viewModel.photoSimilar.unregisterUiCallback(viewModel.uiCallback)
        viewModel.photoSimilar.destroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
    }

    override val createModel: CleanViewModel?
        get() {
            return null
        }

    override val layoutId: Int
        get() = R.layout.a9


    override val createResourceHolder: BasePresenter<*>?
        get() = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.f, menu)
        this.menu = menu
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7) {
            if (AppUtils.getInstance().isClickAllowed()) {
                EventTracker.getInstance().logEvent(pageKey, StringDecoder.decode("", ""), sourceKey, extra)
                PhotoMenuActivity.start(this, sourceKey, pageKey)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            resumedOnce = false
        }
        if ((!viewModel.photoSimilar.isScanning && !scanStarted && viewModel.hasLoaded && restarted)) {
            restarted = false
            scanStarted = true
            tryShowScanInsert()
        }
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    override fun onBackPressed() {
        if (viewModel.hasLoaded && binding.recyclerView.adapter != null && binding.recyclerView.adapter!!.itemCount == 0) {
            startActivity(MainActivity.buildIntent(this, StringDecoder.decode("", "")))
            super.onBackPressed()
            return
        }
        if (AppUtils.getInstance().isClickAllowed() && !isFinishing() && !isDestroyed()) {
            if (currentDialog != null) currentDialog!!.dismissAllowingStateLoss()
            val builder = CommonDialog.Builder()
            builder.params.title = getString(
                when (pageKey) {
                    StringDecoder.decode("", "") -> R.string.iv
                    StringDecoder.decode("", "") -> R.string.iu
                    else -> R.string.pa
                }
            )
            builder.params.message = getString(
                if (viewModel.hasLoaded) R.string.lk
                else R.string.ll
            )
            val confirmDialog: CommonDialog = builder.build()
            builder.setCancelButton(getString(R.string.jz), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StatisticsReporter.reportDialogExit(this@SimilarPhotoActivity)
                    confirmDialog.dismissAllowingStateLoss()
                    finish()
                }
            })
            builder.setConfirmButton(getString(R.string.jy), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StatisticsReporter.reportDialogStay(this@SimilarPhotoActivity)
                    confirmDialog.dismissAllowingStateLoss()
                }
            })
            StatisticsReporter.reportDialogShow(this)
            confirmDialog.show(getSupportFragmentManager(), StringDecoder.decode("", ""))
            currentDialog = confirmDialog
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
