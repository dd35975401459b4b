/*
 * Shows the result screen after a cleaning or scan task. onBeforeCreate reads a CleanRecord and
 * entry source from the launching Intent, and initView needs both, finishing the activity when
 * either is missing. The intro is a Lottie animation or a three-second ValueAnimator, and either
 * one ends in startResultAnimation. That method runs a 400 ms fill animation and may first show an
 * interstitial behind a loading dialog before the card list is revealed. Shared flags such as
 * animationFinished, adWaiting, adShowing and pendingRateDialog decide, in onResume, isReady and
 * onBackPressed, when permission, rating or full-screen prompts and ads may appear.
 */
package com.lemon.cleaner.app.fc.ui.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.adjust.Analytics
import app.base.BaseBindingActivity
import app.ui.cards.CardItem
import callback.DismissCallback
import binding.AqBinding
import feature.AntivirusFeature
import app.notification.ToolbarNotificationHelper
import app.notification.PermissionDialogManager
import record.CleanRecord
import settings.SettingsStore
import storage.FileStore
import viewmodel.ResultViewModel

import com.advertising.provider.AdsProviderRequest
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.fc.battery.ProgressAnimatorListener
import com.lemon.cleaner.app.fc.helper.RatingHelper
import com.lemon.cleaner.app.fc.ui.FeatureSwitchActivity
import com.lemon.cleaner.app.dialog.DialogKeyListener
import com.lemon.cleaner.app.dialog.FiveStarDialog
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.push.FullScreenPrompt
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import com.lemon.cleaner.lib.utils.ScreenUtils

import kotlinx.coroutines.launch

class ResultActivity : BaseBindingActivity<AqBinding>() {

    /**
     * Created by startResultAnimation. onPause pauses it and onResume resumes it, and onResume
     * treats a fraction below 1 as the reveal still running.
     */
    var fillAnimator: ValueAnimator? = null
    /**
     * Stays true until the first onResume, so the prompt logic at the end of onResume is skipped
     * on the resume that follows creation.
     */
    var firstResume = true

    /**
     * Set when showRateDialog is called after state was saved. A later eligible onResume clears it
     * and shows either the rating dialog or the full-screen prompt.
     */
    var pendingRateDialog = false
    /**
     * Built on first use and reused by showRateDialog. isReady checks it so nothing else is shown
     * over an open rating dialog.
     */
    var rateDialog: FiveStarDialog? = null

    /**
     * Read from the Intent in onBeforeCreate. Many methods dereference it with !!, so they rely on
     * initView having finished the activity when it is null.
     */
    var item: CleanRecord? = null
    var viewModel: ResultViewModel? = null
    var pendingItems: ArrayList<CardItem>? = null

    /**
     * Routes toolbar clicks by record type. One type reacts only to R.id.b9, another passes every
     * id to AntivirusFeature, and any other type ignores the click.
     */
    override fun onMenuItemClick(itemId: Int) {
        if (item!!.type == StringDecoder.decode("", "")) {
            if (itemId == R.id.b9) {
                onCleanMenuItemClick()
            }
        } else if (item!!.type == StringDecoder.decode("", "")) {
            AntivirusFeature.onResultMenuItemClick(this, itemId, source, item!!.type)
        }
    }

    /**
     * Logs the click with the entry source and record type, then opens FeatureSwitchActivity for
     * the same type.
     */
    private fun onCleanMenuItemClick() {
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source, item!!.type)
        FeatureSwitchActivity.start(this@ResultActivity, source, item!!.type)
    }


    // 加载动画是否完成
    var animationFinished = false

    /**
     * Disables adapter items while the list scrolls and re-enables them once it goes idle. For
     * example, a fling entering SETTLING with items enabled sets false, and reaching IDLE sets
     * true again.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Stays null when the adapter is already in the wanted state, so setItemsEnabled is
            // called only on an actual change.
            var stateToChange: Boolean? = null
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!adapter!!.itemsEnabled) {
                    stateToChange = true
                }
            } else if (adapter!!.itemsEnabled) {
                stateToChange = false
            }
            stateToChange?.apply {
                adapter!!.setItemsEnabled(this)
            }
        }
    }

    /**
     * Makes showPendingAd one-shot: after the first call it returns false without consulting the
     * permission dialog manager.
     */
    var adRequested = false

    /**
     * Chooses the intro animation. initView sets it false for one record type that has no positive
     * timeout, and the lifecycle methods pause and resume the matching animator.
     */
    var useLottie: Boolean = true

    /**
     * Set when showPendingAd opens the permission dialog. While it is true, onResume shows no
     * further prompts.
     */
    var adShowing = false

    var adapter: ResultRecommendCardAdapter? = null
    /**
     * Set when startResultAnimation opens the loading dialog before an ad. While it is true,
     * isReady reports not ready.
     */
    var adWaiting = false
    /**
     * Initialized only when useLottie is false, which is why onResume, onPause and onDestroy guard
     * it with isInitialized.
     */
    lateinit var loopAnimator: ValueAnimator

    override fun getLayoutId(): Int = R.layout.aq

    /**
     * Returns 0 instead of dereferencing a missing record.
     */
    override fun getTitleRes(): Int = if (item != null) item!!.titleRes else 0
    /**
     * Picks the menu from the record type and returns -1 for any other type.
     */
    override val menuResId: Int
        get() {
            if (item!!.type == StringDecoder.decode("", "")) {
                return R.menu.e
            } else if (item!!.type == StringDecoder.decode("", "")) {
                return AntivirusFeature.getAntivirusResultMenu()
            }
            return -1
        }

    /**
     * A missing source string becomes empty through orEmpty. ViewModelProvider hands back the same
     * ResultViewModel across configuration changes.
     */
    override fun onBeforeCreate() {
        if (intent != null) {
            item = intent.getParcelableExtra(EXTRA_TASK)
            viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
            viewModel!!.entrySource = intent.getStringExtra(EXTRA_SOURCE).orEmpty()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        com.applovin.mediation.adapters.a_2.u("", "", "", "", 72000)
        // Without both a view model and a record there is no placement or title to use, so the
        // else branch finishes the activity.
        if (viewModel != null && item != null) {
            // Both placements depend on the record type. primaryAd is the one checked by
            // startResultAnimation and onBackPressed, and secondaryAd is preloaded further down.
            viewModel!!.primaryAd = AdPlacements.getResultAd1(item!!.type)
            viewModel!!.secondaryAd = AdPlacements.getResultListAd1(item!!.type)

            // Each list the view model emits replaces the adapter's cards as a whole.
            viewModel!!.resultLiveData.observe(this) {
                adapter!!.replaceItems(it)
            }

            // 读取设置，结果未使用
            SettingsStore.resultGif

            if (item != null) {
                binding!!.z.text = item!!.title
                binding!!.r.text = item!!.title
                // 没有自定义时长时，反病毒结果用自己的布局代替 lottie
                if (item!!.timeout <= 0L && item!!.type == StringDecoder.decode("", "")) {
                    useLottie = false
                    AntivirusFeature.inflateAntiVirusResult(binding!!.q)
                }
            }

            // Both branches call startResultAnimation when their intro ends, so the reveal waits
            // for the intro to finish.
            if (useLottie) {
                binding!!.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        startResultAnimation(this@ResultActivity)
                    }
                })
                binding!!.lottieView.playAnimation()
            } else {
                // Fallback intro: a 3000 ms progress from 0 to 1 fed to ProgressAnimatorListener.
                loopAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 3000L
                    addUpdateListener(ProgressAnimatorListener(this@ResultActivity, 1))
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // Android also calls onAnimationEnd after cancel(). onDestroy removes all
                        // listeners before cancelling, so that cancel does not reach this
                        // callback.
                        override fun onAnimationEnd(animation: Animator) {
                            startResultAnimation(this@ResultActivity)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                loopAnimator.start()
            }

            if (viewModel != null) {
                AdManagerHelper.adManager.provider.load(AdsProviderRequest(this@ResultActivity, viewModel!!.secondaryAd))
            }

            // Four record types always show this view with click action 0. One further type shows
            // it with action 1, using the subtitle as its text, only when the subtitle is
            // non-empty. Every other case hides it.
            if (item!!.type == StringDecoder.decode("", "") || item!!.type == StringDecoder.decode("", "") ||
                    item!!.type == StringDecoder.decode("", "") || item!!.type == StringDecoder.decode("", "")) {
                binding!!.p.visibility = View.VISIBLE
                binding!!.p.setOnClickListener(ResultClickListener(this, 0))
            } else if (item!!.type == StringDecoder.decode("", "") && !TextUtils.isEmpty(item!!.subtitle)) {
                binding!!.p.text = item!!.subtitle
                binding!!.p.setVisibility(View.VISIBLE)
                binding!!.p.setOnClickListener(ResultClickListener(this, 1))
            } else {
                binding!!.p.visibility = View.GONE
            }
            binding!!.recyclerView.addOnScrollListener(scrollListener)

            binding!!.w.setOnPermClickListener(FlagListener(this))

            // Only launches carrying this boolean extra report the notification origin together
            // with the screen source.
            if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                val notificationFrom = intent.getStringExtra(StringDecoder.decode("", ""))
                StatisticsReporter.sendEvent(source, notificationFrom)
            }

        } else {
            finish()
        }
    }

    /**
     * 需要时弹出权限弹框，只尝试一次
     */
    fun showPendingAd(): Boolean {
        // Returns true only when this call opened the permission dialog. adShowing then blocks
        // prompts on later resumes.
        if (adRequested) {
            return false
        }
        adRequested = true
        if (PermissionDialogManager.getInstance()!!.shouldShowPermissionDialog()) {
            adShowing = true
            PermissionDialogManager.getInstance()!!.show(this, StringDecoder.decode("", ""), SetFlagAction(this, 2))
            return true
        } else {
            return false
        }
    }

    override fun onResume() {
        logClockOffset()
        super.onResume()

        // Resumes whichever intro animator onPause paused.
        if (useLottie) {
            //恢复动画
            binding!!.lottieView.resumeAnimation()
        } else if (::loopAnimator.isInitialized) {
            loopAnimator.resume()
        }

        if (fillAnimator != null && fillAnimator!!.isPaused) {
            fillAnimator!!.resume()
        }

        if (isActive) {
            isActive = false
        }

        if (adapter != null && !adapter!!.adRequested) {
            adapter!!.notifyDataSetChanged()
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }

        // resume后，如果通知打开了，则刷新通知
        if (PermissionDialogManager.isNotificationEnabled()) {
            if (binding!!.w.visibility != View.GONE) {
                binding!!.w.visibility = View.GONE
                ToolbarNotificationHelper.refreshNotification()
            }
        } else {
            // The top margin is set to the status bar height plus the title bar height. This runs
            // only when the view changes to visible, not on every resume.
            if (binding!!.w.visibility != View.VISIBLE) {
                binding!!.w.setVisibility(View.VISIBLE)
                val lp = binding!!.w.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = ScreenUtils.getStatusBarHeight(this) + ScreenUtils.getTitleBarHeight()
                binding!!.w.layoutParams = lp
                binding!!.w.setFrom(StringDecoder.decode("", ""))
            }
        }

        // The primary placement is requested again on every resume.
        val manager = AdManagerHelper.adManager
        val placement = viewModel!!.primaryAd
        val request = AdsProviderRequest(this, placement)
        manager.provider.load(request)

        // Prompts are considered only on a later resume, and only once no ad is showing and both
        // the intro and the fill animation are done. For example, returning from another screen
        // with fillAnimator at fraction 1 and adShowing false reaches showPendingAd.
        if (firstResume) {
            firstResume = false
        } else if (adShowing) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""))
        } else if (!animationFinished) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""))
        } else if (fillAnimator != null && fillAnimator!!.animatedFraction < 1f) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""))
        } else {
            // The permission dialog takes priority. The rating dialog or full-screen prompt
            // appears only when no permission dialog opened and showRateDialog had deferred itself
            // earlier.
            if (!showPendingAd()) {
                if (pendingRateDialog) {
                    pendingRateDialog = false
                    if (RatingHelper.shouldShowRating()) {
                        showRateDialog(this)
                    } else {
                        FullScreenPrompt.showPrompt(this, SetFlagAction(this, 1))
                    }
                }

            }
        }
    }

    override fun onPause() {
        logClockOffset()
        super.onPause()
        if (useLottie) {
            binding!!.lottieView.pauseAnimation()
        } else if (::loopAnimator.isInitialized) {
            loopAnimator.pause()
        }
        // Only a running fill animation is paused. When the activity is finishing it is also
        // cancelled, and cancel delivers onAnimationEnd to its listeners.
        if (fillAnimator != null) {
            if (fillAnimator!!.isRunning) {
                fillAnimator!!.pause()

                if (isFinishing) {
                    fillAnimator!!.cancel()
                }
            }
        }
    }

    override fun onDestroy() {
        logClockOffset()
        super.onDestroy()
        binding!!.recyclerView.removeOnScrollListener(scrollListener)

        // Listeners are removed before cancel so that the cancel does not start the result
        // animation.
        if (::loopAnimator.isInitialized) {
            loopAnimator.removeAllListeners()
            loopAnimator.removeAllUpdateListeners()
            loopAnimator.cancel()
        }
    }

    override fun onBackPressed() {
        com.applovin.mediation.adapters.a_2.u("", "", "", "", 72000)


        // Back does nothing at all while this view is not visible.
        if (binding!!.t.getVisibility() != View.VISIBLE) {
            return
        }
        if (binding!!.recyclerView.getVisibility() == View.VISIBLE) { //在列表界面才需要返回反馈
            Analytics.getInstance().logEvent(item!!.type, item!!.type + StringDecoder.decode("", ""), source, viewModel!!.entrySource)
        }
        // finishAfterAd sets isInitialized, so this ad branch runs at most once. It also needs a
        // loaded primary ad and a positive AdsUtils.isHit.
        if (binding!!.recyclerView.getVisibility() == View.VISIBLE && !isInitialized) {
            if (AdManagerHelper.hasLoadedAd(viewModel!!.primaryAd)
                    && AdsUtils.isHit(FileStore.getInt(8, "", null), "", "")
            ) {
                Analytics.getInstance().logEvent(item!!.type, StringDecoder.decode("", ""), source, viewModel!!.entrySource)
                Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val adInfo = viewModel!!.primaryAd
                // If the ad can be shown, the loading dialog comes first and finishAfterAd runs
                // when it is dismissed. Otherwise finishAfterAd runs directly. Either way, back
                // returns without leaving the screen.
                if (canShowInsertAd(adInfo)) {
                    showLoadingDialog(object : DismissCallback {
                        override fun onDismiss() {
                            finishAfterAd()
                        }
                    })
                } else {
                    finishAfterAd()
                }
                return
            }
        }


        // In all other cases back opens MainActivity, and then the default back handling closes
        // this screen.
        val intent = MainActivity.buildIntent(this, StringDecoder.decode("", ""))
        startActivity(intent)
        super.onBackPressed()
    }

    fun showRateDialog(activity: ResultActivity?) {
        if (activity == null || activity.isFinishing) return

        // Showing a DialogFragment after onSaveInstanceState throws IllegalStateException, so the
        // request is deferred to the next eligible onResume.
        if (supportFragmentManager.isStateSaved) {
            pendingRateDialog = true
            Logger.log(LOG_TAG, StringDecoder.decode("", ""))
            return
        }

        // The dialog and its listener are created once, and the key listener is attached again on
        // every show.
        if (rateDialog == null) {
            rateDialog = FiveStarDialog()
            rateDialog!!.listener = androidx.core.view.inputmethod.d_2(this, 17)
        }
        rateDialog!!.keyListener = DialogKeyListener(this, 3)
        rateDialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Ready only when the intro has finished, no ad wait or loading dialog is active, the activity
     * is not freshly restored, and neither the permission dialog nor the rating dialog is showing.
     */
    override fun isReady(): Boolean {
            val notAnimated = !animationFinished
            val result: Boolean = adWaiting || isLoadingDialogShown
            val permissionDialogShowing: Boolean = PermissionDialogManager.getInstance()!!.isDialogShowing(this)
            val rateDialogShowing = rateDialog != null && rateDialog!!.isDialogShowing()
            val canShow = !result && !notAnimated && !isRestored
                    && !permissionDialogShowing && !rateDialogShowing

            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                    permissionDialogShowing +
                    StringDecoder.decode("", "") + notAnimated +
                    StringDecoder.decode("", "") + rateDialogShowing +
                    StringDecoder.decode("", "") + result +
                    StringDecoder.decode("", "") + isRestored)
            if (!canShow) {
                Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }

            // isRestored is cleared after one check, so only the first call after restoration
            // reports not ready for that reason.
            if (isRestored) {
                isRestored = false
            }
            return canShow
    }

    /**
     * Subtracts time since boot from wall-clock time, which gives roughly the boot moment. For
     * example, 1,000,000 minus 400,000 gives 600,000. The lifecycle callbacks ignore the returned
     * value.
     */
    fun logClockOffset(): Long {
        val cur = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val diff = cur - elapsed
        val diffText = diff.toString()

        com.applovin.mediation.adapters.a_2.w(com.applovin.mediation.adapters.a_2.l(cur, ' ', elapsed), ' ', diff, diffText)
        return diff
    }

    /**
     * Does nothing while isActive is set. Otherwise it marks isInitialized so back press skips its
     * ad path, then launches a coroutine tied to the lifecycle that shows the list once
     * tryShowInsertAd returns.
     */
    fun finishAfterAd() {
        if (isActive) {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }
        isInitialized = true
        lifecycleScope.launch {
            tryShowInsertAd()
            binding!!.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Given to the loading dialog so that its dismissal continues into finishAfterAd.
     */
    private class DismissListener(var activity: ResultActivity) : DismissCallback {
        override fun onDismiss() {
            activity.finishAfterAd()
        }

    }

    companion object {

        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")
        /**
         * Key under which onBeforeCreate reads the CleanRecord parcelable.
         */
        @JvmField
        val EXTRA_TASK: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_SOURCE: String = StringDecoder.decode("", "")


        /**
         * Runs when the intro ends. It marks animationFinished, and when a primary ad is loaded it
         * either waits on the loading dialog or calls finishAfterAd directly. The fill animation
         * starts in every case.
         */
        @JvmStatic
        fun startResultAnimation(activity: ResultActivity) {
            activity.animationFinished = true
            // When no primary ad is loaded, this method does not call finishAfterAd.
            if (AdManagerHelper.hasLoadedAd(activity.viewModel!!.primaryAd)) {
                if (activity.canShowInsertAd(activity.viewModel!!.primaryAd)) {
                    activity.adWaiting = true
                    activity.showLoadingDialog(DismissListener(activity))
                } else {
                    activity.finishAfterAd()
                }
            }

            // A 400 ms progress from 0 to 1. ResultShrinkListener receives the Lottie view's width
            // and ResultAnimEndListener receives the end event.
            activity.fillAnimator = ValueAnimator.ofFloat(0f, 1f)
            val height: Int = activity.binding!!.u.top
            val width: Float = activity.binding!!.lottieView.width.toFloat()
            if (activity.fillAnimator != null) {
                activity.fillAnimator!!.addUpdateListener(ResultShrinkListener(activity, width))
            }
            if (activity.fillAnimator != null) {
                activity.fillAnimator!!.addListener(ResultAnimEndListener(activity))
            }
            if (activity.fillAnimator != null) {
                activity.fillAnimator!!.duration = 400L
            }
            if (activity.fillAnimator != null) {
                activity.fillAnimator!!.start()
            }
            if (activity.item != null && activity.item!!.type == StringDecoder.decode("", "")) {
                androidx.media3.common.v0_2.B("", "", Analytics.getInstance(),
                        StringDecoder.decode("", "")
                )
            }
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an AppCompatActivity, because
         * starting an activity from outside an activity needs a new task. With a null context,
         * nothing is started.
         */
        fun start(context: Context?, item: CleanRecord?, source: String?, extraSource: String) {
            val itemIntent = Intent(context, ResultActivity::class.java)
            if (context !is AppCompatActivity) {
                itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            itemIntent.putExtra(StringDecoder.decode("", ""), source)
            itemIntent.putExtra(StringDecoder.decode("", ""), item)
            itemIntent.putExtra(StringDecoder.decode("", ""), extraSource)
            context?.startActivity(itemIntent)
        }
    }

}
