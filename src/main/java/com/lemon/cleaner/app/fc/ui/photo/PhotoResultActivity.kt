/*
 * Runs a similar-photo scan and then shows its results grouped by category. proceed starts a
 * forced scan on the similar service, shows the loading animation and registers a local receiver
 * that finishes the page on a close broadcast. The scan callbacks only log and report, except
 * onScanFinishedAll, which posts refreshRunnable one second later. That runnable marks the scan
 * finished, calls tryShowScanInsert if the page is resumed, and calls refreshState to rebuild the
 * category list and swap the scan view for the results. The flags scanFinished, pendingRefresh and
 * isInitialized are shared between that runnable, onResume and isReady, so tryShowScanInsert runs
 * from whichever path finds the page both visible and done scanning.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.h_2
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.filecleaner.ui.photo.DialogButtonListener
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoBaseActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import app.adapters.CategoryHeaderAdapter
import app.adjust.Analytics
import binding.A_Binding
import binding.DmBinding
import binding.DkBinding
import app.clean.result.BasePresenter
import viewmodel.CleanViewModel
import java.lang.ref.WeakReference

/**
 * 相似照片显示结果页
 */
class PhotoResultActivity : PhotoBaseActivity<A_Binding, CleanViewModel>() {
    /**
     * These three hooks return null and initLayout does nothing, so the page works only through
     * binding and the similarService inherited from the base class.
     */
    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun initLayout() {}
    override fun createContentBinding(): DmBinding? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    /**
     * Kept so refreshState can show item b7 later; while it is still null, refreshState skips the
     * menu.
     */
    private var optionsMenu: Menu? = null

    /**
     * Built on the first refreshState call and reused after that through replaceItems, so the
     * RecyclerView keeps one adapter.
     */
    private var adapter: CategoryHeaderAdapter? = null

    /**
     * Set only by refreshRunnable; it gates isReady, the onResume path and which message the
     * back-press dialog shows.
     */
    private var scanFinished = false

    /**
     * Set in onRestart and cleared in onResume, so a page that comes back to the foreground after
     * the scan finished calls tryShowScanInsert once.
     */
    private var pendingRefresh = false
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
        val similarService = this.similarService
        // If the service is null no scan starts, but the loading animation below is still shown.
        similarService?.startForceScan()
        binding!!.scanAnimView.showLoading()
        // The receiver holds the activity only through a WeakReference, so a registered receiver
        // does not keep a destroyed page in memory; onDestroy unregisters it.
        broadcastReceiver = FinishReceiver(WeakReference(this))
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode("", ""))
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, intentFilter) }
        // Cancelled again in refreshRunnable once results are shown.
        scanProgressTips.start()
    }

    @SuppressLint("SetTextI18n")
    fun refreshState() {
        // Without a service there is nothing to read, so the UI is left as it is.
        val similarService = this.similarService ?: return
        binding!!.scanAnimView.hideLoading()
        val binding = binding
        val similarManagerLayout = binding!!.managerLayout
        similarManagerLayout.visibility = View.VISIBLE
        // Rebuilt from scratch on every call; the adapter and onBackPressed read this same list.
        categories.clear()
        var totalGroupCount = 0
        for (type in similarTypes) {
            val category = similarService.getCategory(type)
            val categoryCount: Int = category.count
            if (categoryCount > 0) {
                if (category.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
                    val items = category.singleList
                    // 全部都是最佳照片时跳过该分类
                    if (items.none { !it.isBest }) continue
                    category.mGroupList.forEach {
                        if (it.mItemList.size == 1 && it.mItemList[0].isBest) {
                            category.mGroupList.remove(it)
                            category.count -= 1
                        }
                    }
                    // Adds category.count as it stands after the loop above, not categoryCount, so
                    // groups removed there are not counted in the total.
                    totalGroupCount += category.count
                } else {
                    totalGroupCount += categoryCount
                }
                // Only categories with a positive count are listed; for MORE_SHOOTING that check
                // uses the count before any single-best groups are removed.
                categories.add(category)
            }
        }
        // A zero total shows the empty view and logs an event, while the list and bottom layout
        // are still made visible below.
        if (totalGroupCount <= 0) {
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""), null)
        } else {
            binding.emptyLayout.emptyView.visibility = View.GONE
        }
        // Item b7 is hidden in onCreateOptionsMenu and only revealed here, once results exist.
        optionsMenu?.let { it.findItem(R.id.b7).isVisible = true }
        if (binding.scanLayout.visibility != View.GONE) {
            binding.scanLayout.visibility = View.GONE
            binding.scanAnimView.hideLoading()
        }
        if (binding.bottomLayout.visibility != View.VISIBLE) {
            binding.bottomLayout.visibility = View.VISIBLE
        }
        if (binding.recyclerView.visibility != View.VISIBLE) {
            binding.recyclerView.visibility = View.VISIBLE
        }
        var adapter = adapter
        // On the first call the source!! check requires that source is non-null by the time the
        // scan finishes.
        if (adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = CategoryHeaderAdapter(this, source!!, categories)
            this.adapter = adapter
            binding.recyclerView.adapter = adapter
        } else {
            adapter.replaceItems(categories)
        }
        binding.countText.text = h_2.d(totalGroupCount.toLong(), "")
        // A back-press confirm dialog still open from the scanning phase is dismissed, because the
        // results it refers to have now changed.
        if (confirmDialog != null && confirmDialog!!.isDialogShowing()) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * The order of this array sets the order of the categories in the list.
     */
    private val similarTypes = arrayOf(
        EnumPhotoSimilarType.MORE_SHOOTING,
        EnumPhotoSimilarType.BLUR,
        EnumPhotoSimilarType.CONTINUOUS_SHOOTING,
        EnumPhotoSimilarType.SNAPSHOT,
        EnumPhotoSimilarType.SIMPLE,
        EnumPhotoSimilarType.BEAUTIFY_PHOTO,
        EnumPhotoSimilarType.DARK_BRIGHT,
        EnumPhotoSimilarType.OTHER
    )
    private val categories: ArrayList<PhotoSimilarCategory> = ArrayList()

    override fun getLayoutId(): Int = R.layout.a_

      override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // canClick throttles repeated taps; other items, and taps that are refused, go straight to
        // super.
        if (item.itemId == R.id.b7 && AppUtils.getInstance().canClick()) {
            Analytics.getInstance().logEvent(
                getPageKey(),
                StringDecoder.decode("", ""),
                source,
                extra
            )
            PhotoRecyclerActivity.start(this, source, StringDecoder.decode("", ""))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        createBroadcastIntent()
        menuInflater.inflate(R.menu.f, menu)
        optionsMenu = menu
        // Hidden until refreshState has results to manage.
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun getTitleRes(): Int = R.string.pa

    /**
     * 场景重新显现的时候
     */
     override fun onResume() {
         val message = Message.obtain()
         message.obj = "com.lemon.cleaner.app"
         message.what = com.applovin.mediation.adapters.a_2.c(100000)
         Handler(Looper.getMainLooper()).sendMessage(message)
        super.onResume()
        if (isActive) {
            isActive = false
        }
        val similarService = similarService
        if (similarService != null) {
            // All four must hold: the scan is not running, tryShowScanInsert has not run yet, the
            // scan finished and the page was restarted. For example, if refreshRunnable ran while
            // the page was stopped, it skipped tryShowScanInsert, and this branch runs it after
            // onRestart.
            if (!similarService.isScanning() && !isInitialized && scanFinished && pendingRefresh) {
                pendingRefresh = false
                isInitialized = true
                tryShowScanInsert()
            }
        }
    }

   override fun getPageKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup? {
        // Ads are placed in the container from the layout; binding must exist by this point.
        return binding!!.adContainer
    }

    private var broadcastReceiver: FinishReceiver? = null

    override fun onScanStart() {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Reports the untracked start event with the page key and extras.
        StatisticsReporter.sendUntracked(source, getPageKey(), extra)
    }

    override fun onScanProgress(type: Int, total: Int, pos: Int, size: Long) {
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + type + "," + total + "," + pos + "," + size
        )
    }

    override fun onScanFoundOneGroup(type: EnumPhotoSimilarType) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type)
    }

    override fun onScanFinishedAll() {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Delayed by 1000 ms; onDestroy removes refreshRunnable from ThreadUtils.mainHandler.
        ThreadUtils.postDelayed(refreshRunnable,1000L)
    }

    private val refreshRunnable =  Runnable {
        StatisticsReporter.sendIfTracked(source, getPageKey(), extra)
        scanFinished = true
        // When the page is not resumed, isInitialized stays false and onResume does this step
        // later.
        if (isResumed) {
            isInitialized = true
            tryShowScanInsert()
        }
        scanProgressTips.cancelJob()
        refreshState()
    }

    override fun onSelectStateChanged() {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onDeleteCompleted(success: Boolean) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // finish is called first, and refreshState still rebuilds the list while the page closes.
        finish()
        refreshState()
    }

    public override fun onDestroy() {
        createBroadcastIntent()
        super.onDestroy()
        val similarService = similarService
        if (similarService != null) {
            // The scan is stopped first, and the UI callback is removed so no further scan events
            // reach this page.
            if (similarService.isScanning()) {
                similarService.stop()
            }
            similarService.unregisterUiCallback(this)
            // clearAll is posted on the root view, so it runs after the current main-thread work
            // instead of inside onDestroy.
            binding!!.root.post(Runnable { similarService.clearAll() })
        }
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        ThreadUtils.mainHandler.removeCallbacks(refreshRunnable)
    }

    override fun onRestart() {
        createBroadcastIntent()
        super.onRestart()
        // Read in onResume to try tryShowScanInsert once after the page comes back.
        pendingRefresh = true
    }

    override fun isReady(): Boolean {
        if (!scanFinished) {
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        val isShowLoading = isLoadingDialogShown || isInsertAdShowing()
        if (isShowLoading) {
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        // Ready only when the scan finished and no loading dialog or insert ad is showing. For
        // example, with scanFinished true and nothing showing it returns true, unless isRestored
        // is set.
        var isReady = scanFinished && !isShowLoading
        isReady = isReady && !isRestored
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + !scanFinished + StringDecoder.decode("", "") + isShowLoading +
                StringDecoder.decode("", "") + isRestored
        )
        // isRestored blocks only one check: the first call after a restore returns false and
        // resets it, so the next call can return true.
        if (isRestored) {
            isRestored = false
        }
        return isReady
    }

    override fun onBackPressed() {
        createBroadcastIntent()
        // If the scan found nothing and the manager layout is already visible, back goes to the
        // main screen without asking.
        if (categories.isEmpty()) {
            val canManager= binding!!.managerLayout
            if (canManager.visibility == View.VISIBLE) {
                val intent = MainActivity.createIntent(this, StringDecoder.decode("", ""))
                startActivity(intent)
                super.onBackPressed()
                return
            }
        }
        // After this point the throttle, and a page that is finishing, destroyed or without a
        // binding, all drop the back press silently.
        if (!AppUtils.getInstance().canClick()) return
        if (binding == null || isFinishing || isDestroyed) return
        val builder = CommonDialog.Builder()
        val config = builder.config
        config.title = getString(R.string.pa)
        // The message differs depending on whether the scan has finished.
        config.message = getString(if (scanFinished) R.string.lk else R.string.ll)
        confirmDialog = builder.build()
        // Both buttons use DialogButtonListener, told apart only by the codes 1 and 2.
        builder.setCancelButton(
            getString(R.string.jz),
            DialogButtonListener(this, 1)
        )
        builder.setConfirmButton(
            getString(R.string.jy),
            DialogButtonListener(this, 2)
        )
        StatisticsReporter.reportEventE(this)
        confirmDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

  override fun createFooterBinding(): DkBinding? {
        return null
    }


    /**
     * 广播接收器, 收到关闭广播时结束页面
     */
    class FinishReceiver(private val activityRef: WeakReference<Activity>) :
        BroadcastReceiver() {
        companion object {
            val ACTION: String = StringDecoder.decode("", "")
        }

        /**
         * Only ACTION finishes the page; if the activity was already collected, the broadcast is
         * ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.equals(action, ACTION)) {
                val activity: Activity? = activityRef.get()
                if (activity != null) {
                    activity.finish()
                }
            }
        }
    }

    companion object Launcher {
        @JvmStatic
        fun intent(context: Context, source: String) = Intent(context, PhotoResultActivity::class.java).apply {
            // Starting an activity from a context that is not an activity needs a new task, so the
            // flag is added for any context other than an AppCompatActivity.
            if (context !is AppCompatActivity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            putExtra(StringDecoder.decode("", ""), source)
        }

        @JvmStatic
        fun start(activity: Activity, source: String, extra: String) {
           activity.startActivity(intent(activity, source).apply {
                putExtra(StringDecoder.decode("", ""), extra)
            })
        }
    }
	fun createBroadcastIntent(): Intent {
		val intent = Intent("com.lemon.cleaner.app.intent")
		intent.putExtra("context", "com.lemon.cleaner.app")
		intent.putExtra("index", 72000)
		return intent
	}
}
