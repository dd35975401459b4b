/*
 * Screen that runs a forced scan for similar photos and lets the user select or preview them.
 * proceed attaches the view model observers, sets the Loading state, starts the scan and registers
 * the receiver; onScanFinished then reveals the menu item, dismisses any open dialog and tries the
 * scan insert if the screen is resumed. If the screen was not resumed then, onResume tries the
 * insert after a restart. Back press either returns to the main screen when results are empty or
 * asks for confirmation, and onDestroy releases the scan and the receiver.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import app.adapters.PhotoSimilarSelectionListener
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.ui.photo.PhotoRecyclerActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoResultActivity
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import binding.A9Binding
import binding.DkBinding
import binding.DlBinding
import app.clean.result.BasePresenter
import app.adjust.Analytics
import java.lang.ref.WeakReference
import viewmodel.CleanViewModel

abstract class SimilarPhotoActivity : BaseFunctionActivity<A9Binding, CleanViewModel>() {
    private var menu: Menu? = null
    /**
     * Each provider call takes a numeric code to choose what it builds; code 0 must yield a
     * ViewModelProvider.Factory or the cast throws.
     */
    val viewModel by viewModels<PhotoSimilarViewModel> { PhotoViewProvider(this, 0).invoke() as ViewModelProvider.Factory }
    val photoBinding by lazy { binding as A9Binding }
    val toolbarLazy = lazy { PhotoViewProvider(this, 3).invoke() as DkBinding }
    val emptyViewLazy = lazy { PhotoViewProvider(this, 2).invoke() as DlBinding }
    /**
     * Set in onRestart and cleared in onResume, so the insert is tried only when the screen
     * returns from the stopped state.
     */
    private var restarted = false

    // Receives broadcasts from the photo scan while this screen is open
    private val receiver by lazy { PhotoResultActivity.FinishReceiver(WeakReference(this)) }

    /**
     * Selecting an item marks selectionChanged and toggles the item's current selection; clicking
     * opens a preview of its image. A null entity throws at the !! in either callback.
     */
    val photoListener = object : PhotoSimilarSelectionListener {
        override fun onItemSelect(entity: PhotoSimilarItemInfo?) {
            viewModel.selectionChanged = true
            viewModel.photoSimilar.selectItem(entity, !entity!!.isSelected)
        }

        override fun onItemClick(entity: PhotoSimilarItemInfo?) {
            PhotoPreviewActivity.start(this@SimilarPhotoActivity, source, entity!!.similarType, entity.imagePath, getPageKey())
        }
    }

    override fun getAdContainer(): ViewGroup? = (binding!! as A9Binding).adContainer

    private var currentDialog: CommonDialog? = null

    /**
     * The menu must already exist, because the item hidden in onCreateOptionsMenu is made visible
     * here.
     */
    fun onScanFinished() {
        menu!!.findItem(R.id.b7).isVisible = true
        if (currentDialog != null) currentDialog!!.dismissAllowingStateLoss()
        photoBinding.layoutScanning.scanView.hideLoading()
        StatisticsReporter.sendIfTracked(source, getPageKey(), extra)
        // When not resumed, isInitialized stays false so the onResume check can try the insert
        // later.
        if (isResumed) {
            isInitialized = true
            tryShowScanInsert()
        }
        scanProgressTips.cancelJob()
    }

    /**
     * Ready only if the scan has loaded, no loading dialog or insert ad is showing, and the screen
     * is not restored. isRestored is cleared after the check: with everything else true and
     * isRestored set, the first call returns false and the next returns true.
     */
    override fun isReady(): Boolean {
        if (!viewModel.hasLoaded) Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val loadingOrEmpty = isLoadingDialogShown || isInsertAdShowing()
        if (loadingOrEmpty) Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val ready = viewModel.hasLoaded && !loadingOrEmpty && !isRestored
        Logger.log(StringDecoder.decode("", ""), (StringDecoder.decode("", "") + !viewModel.hasLoaded) +
                        StringDecoder.decode("", "") + loadingOrEmpty + StringDecoder.decode("", "") + isRestored)
        if (isRestored) isRestored = false
        return ready
    }

    /**
     * Observers are attached before Loading is assigned, so the state handler receives that first
     * value.
     */
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
        viewModel.selectionLiveData.observe(this, PhotoStateHandler(this, 0))
        viewModel.stateLiveData.observe(this, PhotoStateHandler(this, 1))
        viewModel.stateLiveData.value = PhotoClearState.Loading.INSTANCE
        viewModel.photoSimilar.startForceScan()
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, IntentFilter(StringDecoder.decode("", "")))
        scanProgressTips.start()
    }

    /**
     * Page keys that match neither case fall back to R.string.iu.
     */
    override fun getTitleRes(): Int = when (getPageKey()) {
            StringDecoder.decode("", "") -> R.string.iw
            StringDecoder.decode("", "") -> R.string.iv
            else -> R.string.iu
        }

    /**
     * Reverses the setup done in proceed: stops a running scan, drops the UI callback, destroys
     * the scanner and unregisters the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.photoSimilar.isScanning) viewModel.photoSimilar.stop()

        viewModel.photoSimilar.unregisterUiCallback(viewModel.uiCallback)
        viewModel.photoSimilar.destroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
    }

    /**
     * No CleanViewModel is made here; screen state lives in the viewModel property.
     */
    override fun createModel(): CleanViewModel? {
            return null
        }

    override fun getLayoutId(): Int = R.layout.a9


    override fun createResourceHolder(): BasePresenter<*>? = null

    /**
     * The menu is kept so onScanFinished can show item b7, which stays hidden until the scan
     * completes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.f, menu)
        this.menu = menu
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7) {
            // The recycler screen opens only when AppUtils allows the click.
            if (AppUtils.getInstance().isClickAllowed()) {
                Analytics.getInstance().logEvent(getPageKey(), StringDecoder.decode("", ""), source, extra)
                PhotoRecyclerActivity.start(this, source, getPageKey())
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (isActive) {
            isActive = false
        }
        // All four conditions must hold: scan idle, insert not yet tried, results loaded, and the
        // screen coming back from onRestart.
        if ((!viewModel.photoSimilar.isScanning && !isInitialized && viewModel.hasLoaded && restarted)) {
            restarted = false
            isInitialized = true
            tryShowScanInsert()
        }
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    override fun onBackPressed() {
        // When the scan has loaded and the list has no items, the user goes straight to the main
        // screen without a prompt.
        if (viewModel.hasLoaded && photoBinding.rvPhotos.adapter != null && photoBinding.rvPhotos.adapter!!.itemCount == 0) {
            startActivity(MainActivity.buildIntent(this, StringDecoder.decode("", "")))
            super.onBackPressed()
            return
        }
        // Skipped for a finishing or destroyed activity; an earlier dialog is dismissed so only
        // one stays tracked in currentDialog.
        if (AppUtils.getInstance().isClickAllowed() && !isFinishing() && !isDestroyed()) {
            if (currentDialog != null) currentDialog!!.dismissAllowingStateLoss()
            val builder = CommonDialog.Builder()
            builder.config.title = getString(
                when (getPageKey()) {
                    StringDecoder.decode("", "") -> R.string.iv
                    StringDecoder.decode("", "") -> R.string.iu
                    else -> R.string.pa
                }
            )
            // The message depends on whether the scan has finished loading.
            builder.config.message = getString(
                if (viewModel.hasLoaded) R.string.lk
                else R.string.ll
            )
            val confirmDialog: CommonDialog = builder.build()
            // Cancel reports event G, closes the dialog and leaves the screen; confirm reports
            // event F and only closes the dialog.
            builder.setCancelButton(getString(R.string.jz), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StatisticsReporter.reportEventG(this@SimilarPhotoActivity)
                    confirmDialog.dismissAllowingStateLoss()
                    finish()
                }
            })
            builder.setConfirmButton(getString(R.string.jy), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StatisticsReporter.reportEventF(this@SimilarPhotoActivity)
                    confirmDialog.dismissAllowingStateLoss()
                }
            })
            // The shown dialog is stored so onScanFinished or a later back press can dismiss it.
            StatisticsReporter.reportEventE(this)
            confirmDialog.show(getSupportFragmentManager(), StringDecoder.decode("", ""))
            currentDialog = confirmDialog
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
