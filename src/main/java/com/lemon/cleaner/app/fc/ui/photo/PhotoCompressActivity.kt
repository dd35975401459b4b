/*
 * Runs a photo-compression screen: proceed gets an IPhotoCompress from MobileSmart, starts its
 * scan with a GroupCompressCallback and shows a loading view. When the scan ends, showScanResult
 * builds a grouped list from the compressor's compressible groups, reveals the result, bottom and
 * count layouts, and fills the button from the compressor's selectedList. Click and selection
 * listeners get this activity and an integer code (0 to 3) that picks their action. Progress
 * refreshes the list, and completion opens ResultActivity with the freed bytes. The flags
 * isScanning, isScanDone and isEmptyResult decide when tryLoadIfReady may call tryShowScanInsert.
 */
package com.lemon.cleaner.app.fc.ui.photo

import app.adjust.Analytics
import app.adapters.PhotoCompressGroupAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.v0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.ActionRunnable
import com.lemon.cleaner.app.filecleaner.ui.photo.GroupCompressCallback
import com.lemon.cleaner.app.filecleaner.ui.photo.ImageCompressCallback
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoCompressClickListener
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoSelectionListener
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import binding.AeBinding
import app.clean.result.BasePresenter
import kotlin.jvm.JvmStatic
import record.CleanRecord
import viewmodel.CleanViewModel

class PhotoCompressActivity : BaseFunctionActivity<AeBinding, CleanViewModel>() {

    /**
     * Null until proceed sets it; most methods below use it with !!, so they rely on proceed
     * having run first.
     */
    var compressor: IPhotoCompress? = null
    /**
     * Created only in showScanResult, so before that onCompressProgress does nothing.
     */
    var adapter: PhotoCompressGroupAdapter? = null
    /**
     * When true, the back dialog uses the other message and tryLoadIfReady does nothing;
     * onCompressComplete sets it false.
     */
    var isEmptyResult = false
    /**
     * True from the scan start in proceed until showScanResult, which keeps tryLoadIfReady idle
     * during the scan.
     */
    var isScanning = false
    /**
     * Set by showScanResult and required by tryLoadIfReady.
     */
    var isScanDone = false
    var scanStartTime = 0L
    /**
     * Stored by onCreateOptionsMenu; showScanResult dereferences it with !!, so the menu must
     * exist before the scan result arrives.
     */
    var menu: Menu? = null
    /**
     * The latest back-press dialog; showScanResult dismisses it if it is still open when the
     * result appears.
     */
    var exitDialog: CommonDialog? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent {
            val intent = Intent(context, PhotoCompressActivity::class.java)
            // A context that is not an AppCompatActivity, such as an application context, gets
            // FLAG_ACTIVITY_NEW_TASK so the start does not need an existing activity task.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }

        @JvmStatic
        fun start(context: Activity, source: String?, srcString: String) {
            val starter = Intent(context, PhotoCompressActivity::class.java)
            // Same rule as createIntent: a plain Activity that is not an AppCompatActivity still
            // gets the new-task flag.
            if (context !is AppCompatActivity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            starter.putExtra(StringDecoder.decode("", ""), source)
            starter.putExtra(StringDecoder.decode("", ""), srcString)
            context.startActivity(starter)
        }
    }

    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.ae
    }

    override fun getTitleRes(): Int {
        return R.string.pb
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun onResume() {
        builtOrderedBroadCastIntent()
        super.onResume()
    }

    override fun proceed() {
        super.proceed()
        // Must come before the scan below and before any method that uses compressor with !!.
        compressor = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.btnCompress.setOnClickListener(PhotoCompressClickListener(this, 0))
        val str = getString(R.string.nx)
        val suffix = StringDecoder.decode("", "")
        binding!!.scanAnimView.showLoading()
        // The tips line is a string resource plus a suffix, drawn underlined and clickable with
        // listener code 1.
        binding!!.tvTips.text = "$str $suffix"
        binding!!.tvTips.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.tvTips.paint.isAntiAlias = true
        binding!!.tvTips.setOnClickListener(PhotoCompressClickListener(this, 1))
        Logger.log(TAG, StringDecoder.decode("", ""))
        StatisticsReporter.sendUntracked(source, getPageKey(), extra)
        val currentTimeMillis = System.currentTimeMillis()
        // Set before scan starts so that a tryLoadIfReady call made while the scan runs does
        // nothing.
        isScanning = true
        compressor!!.scan(GroupCompressCallback(this, currentTimeMillis), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        builtOrderedBroadCastIntent()
        menuInflater.inflate(R.menu.a, menu)
        this.menu = menu
        // Item b9 stays hidden until showScanResult makes it visible.
        menu.findItem(R.id.b9).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        builtOrderedBroadCastIntent()
        super.onDestroy()
        // Only destroyed if proceed created it; this runs after super.onDestroy.
        if (compressor != null) {
            compressor!!.destroy(StringDecoder.decode("", ""))
        }
    }

    override fun onRestart() {
        builtOrderedBroadCastIntent()
        super.onRestart()
        // Retries tryLoadIfReady on return to this screen, which still does nothing until the scan
        // is done.
        tryLoadIfReady()
    }

    fun openCompressResult(savedSpaceSize: Long) {
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), null)
        val record = CleanRecord.create(savedSpaceSize, StringDecoder.decode("", ""))
        ResultActivity.start(this, record, source, extra)
        // ActionRunnable with code 3 runs 300 ms after ResultActivity is started.
        ThreadUtils.postDelayed(ActionRunnable(this, 3), 300L)
    }

    public override fun onBackPressed() {
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // super.onBackPressed is never called, so back only opens a confirm dialog, and only when
        // a click is allowed and the activity is still alive.
        if (AppUtils.getInstance().isClickAllowed() && binding != null && !isFinishing && !isDestroyed) {
            val builder = CommonDialog.Builder()
            val title = getString(R.string.pb)
            builder.config.title = title
            // An empty result uses string ks, any other state uses o4.
            val msg: String = if (isEmptyResult) {
                getString(R.string.ks)
            } else {
                getString(R.string.o4)
            }
            builder.config.message = msg
            exitDialog = builder.build()
            // Confirm uses listener code 2 and cancel uses code 3.
            builder.setConfirmButton(getString(R.string.jz), PhotoCompressClickListener(this, 2))
            builder.setCancelButton(getString(R.string.jy), PhotoCompressClickListener(this, 3))
            StatisticsReporter.reportEventE(this)
            exitDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b9) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
            val sourceSave = source
            // The record screen gets the same source this screen was started with.
            PhotoCompressRecordActivity.show(this, sourceSave)
        }
        return super.onOptionsItemSelected(item)
    }

    /** A compressed image is done: the list shows it compressed. */
    fun onCompressProgress(current: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        adapter?.notifyDataSetChanged()
    }

    /** The compression is over: the result page shows the space it freed. */
    fun onCompressComplete(result: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        isEmptyResult = false
        // The animation is stopped before the result screen opens.
        binding!!.compressingAnimation.cancelAnimation()
        openCompressResult(result.mFreedSpaceSize)
    }

    /**
     * Returns a new Intent on each call, with a fixed action and "context" and "index" extras;
     * this method does not send it.
     */
    fun builtOrderedBroadCastIntent(): Intent {
        val intent = Intent("com.lemon.cleaner.app.intent")
        intent.putExtra("context", "com.lemon.cleaner.app")
        intent.putExtra("index", 72000)
        return intent
    }

    fun updateSelectionUi() {
        // With mSelectedCount of 0 the button is disabled; with 3 selected it is enabled.
        binding!!.btnCompress.isEnabled =
            compressor!!.selectedList.mSelectedCount > 0
        // The button text puts the selected items' freed size, formatted by formatTrashSize, into
        // format string or.
        val freedSpace = String.format(getString(R.string.or),
            FormatUtils.formatTrashSize(compressor!!.selectedList.mFreedSpaceSizes))
        binding!!.btnCompress.text = freedSpace
        binding!!.tvCount.text = compressor!!.selectedList.mUnCompressedCount.toString()
    }

    fun showScanResult() {
        // A result that arrives after the activity is finishing or destroyed is dropped before any
        // view or flag is touched.
        if (isFinishing || isDestroyed) {
            return
        }
        isScanning = false
        isScanDone = true
        binding!!.scanAnimView.hideLoading()
        binding!!.resultView.visibility = View.VISIBLE
        menu!!.findItem(R.id.b9).isVisible = true
        StatisticsReporter.sendIfTracked(source, getPageKey(), extra)
        val scanResult = compressor!!.canCompressGroupList
        // The adapter wraps the compressor's canCompressGroupList, and PhotoSelectionListener gets
        // selection changes through this activity.
        adapter = PhotoCompressGroupAdapter(scanResult, this)
        adapter!!.listener = PhotoSelectionListener(this)
        binding!!.listView.setAdapter(adapter)
        // A null indicator removes the default group arrow, and the transparent drawables hide the
        // dividers and the press highlight.
        binding!!.listView.setGroupIndicator(null)
        binding!!.listView.setChildDivider(ColorDrawable(Color.TRANSPARENT))
        binding!!.listView.setDivider(ColorDrawable(Color.TRANSPARENT))
        binding!!.listView.setSelector(ColorDrawable(Color.TRANSPARENT))
        // Only the first group opens, and only when there is at least one, so an empty list is not
        // expanded.
        if (adapter!!.groupCount > 0) {
            binding!!.listView.expandGroup(0)
        }
        binding!!.scanAnimView.hideLoading()
        // scanLayout is hidden before tryLoadIfReady runs, since isReady reports not ready while
        // it is visible.
        binding!!.scanLayout.visibility = View.GONE
        binding!!.bottomLayout.visibility = View.VISIBLE
        binding!!.countLayout.visibility = View.VISIBLE
        if (exitDialog != null && exitDialog!!.isDialogShowing()) {
            // dismissAllowingStateLoss still closes the dialog after the activity state has been
            // saved, where a plain dismiss would throw.
            exitDialog!!.dismissAllowingStateLoss()
        }
        tryLoadIfReady()
        // Fills the button and count from the selection as it stands after the scan.
        updateSelectionUi()
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    // Not ready while the scan views are shown, an ad is busy, or a single skip was requested.
    override fun isReady(): Boolean {
        val isScanLevelShowing = binding!!.scanLayout.visibility == View.VISIBLE || binding!!.loadingLayout.visibility == View.VISIBLE
        val isLoading = isLoadingDialogShown || isInsertAdShowing()
        // All three conditions must pass for the method to return true.
        val canLoad = !isLoading && !isScanLevelShowing && !isRestored
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isScanLevelShowing + StringDecoder.decode("", "") + isLoading + StringDecoder.decode("", "") + isRestored)
        if (!canLoad) {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (isRestored) {
            // isRestored blocks one call only: if it is true and nothing else is busy, this call
            // returns false and the next returns true.
            isRestored = false
        }
        return canLoad
    }

    fun tryLoadIfReady() {
        // isActive is cleared on every call, even when nothing is shown.
        if (isActive) {
            isActive = false
        }
        // Called from onRestart before the scan ends, isScanDone is false, so nothing is shown;
        // after showScanResult it depends on the other flags and isAdEnabled.
        if (!isEmptyResult && !isScanning && !isInitialized && isScanDone && !isFinishing && !isDestroyed && isAdEnabled()) {
            tryShowScanInsert()
        }
    }
}
