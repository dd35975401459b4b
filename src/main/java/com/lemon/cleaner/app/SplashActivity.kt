/*
 * Shows a splash screen that decides where the app goes next after launch. initView reports the
 * launch source and the notification state, registers a remote config loader and may finish
 * tracked activities from outside the app package. It then runs one coroutine through the
 * preloads, the prompts and either the Android 13 notification permission request or beginBusiness
 * directly. beginBusiness, also reached from the permission result, checks ad consent, sizes and
 * starts a progress animator and may load an open ad. Once the animation ends and the activity is
 * resumed, it calls finishAfterLaunch, which picks the next screen. progressAnimator, adLoaded and
 * adFinished are shared with the lifecycle callbacks, which pause and resume the animator and log
 * timing.
 */
package com.lemon.cleaner.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2

import app.adjust.Analytics
import app.base.BaseBindingActivity
import com.advertising.ConsentManager
import com.advertising.provider.AdsProviderHelper
import com.advertising.provider.AdsProviderRequest
import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.fc.flavor.DefaultFlavorProvider
import com.lemon.cleaner.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.lemon.cleaner.app.fc.permission.manager.mvi.model.MviState
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.push.PushNotificationManager
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.CountryInfo
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ActivityStack
import com.lemon.cleaner.lib.utils.BackgroundState
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.NotificationUtils
import storage.FileStore
import binding.AyBinding
import app.remoteconfig.RemoteConfigLoader
import config.ConfigFetcher

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<AyBinding>() {
    /**
     * Starts as an empty animator so onPause, onResume and onDestroy can call pause, isPaused and
     * cancel before beginBusiness replaces it with the real progress animator.
     */
    var progressAnimator: ValueAnimator = ValueAnimator.ofInt()

    /**
     * Lazy, so AdManagerHelper is asked once and the same answer drives the duration, the ad load
     * and the check in finishAfterLaunch.
     */
    val isAdEnabled by lazy {
        AdManagerHelper.isAdEnabled()
    }

    // 默认展示界面2秒
    var splashDuration = 2000

    /**
     * Reset to false at each beginBusiness run; finishAfterLaunch reads it to decide whether to
     * log the open-ad event.
     */
    var adLoaded: Boolean = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; whatever the user answers, the callback continues into beginBusiness, so a
     * denial does not stop the launch.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        beginBusiness()
    }

    /**
     * Wall-clock milliseconds set in initView; onStop subtracts it to report whole seconds on the
     * splash.
     */
    var startTime = 0L

    /**
     * Returns without requesting consent when the country is not in the EEA list, when there is no
     * available active network, or when ads can already be requested; only otherwise does it
     * suspend on requestConsent and log the result.
     */
    suspend fun requestAdConsent() {
        Logger.tag(TAG)
        Logger.debug(StringCipher.decode("", ""))
        // EEA国家检测
        var isEEACountry = false
        // Case-insensitive linear scan, e.g. a code "de" matches an entry "DE"; an empty list
        // leaves isEEACountry false and skips consent.
        for (country in CountryInfo.eeaCountries) {
            if (CountryInfo.countryCode.equals(
                    country,
                    ignoreCase = true
                )
            ) {
                Logger.debug("TAG-CLEAN", "isEEACountry:  true " + CountryInfo.countryCode)
                isEEACountry = true
                break
            }
        }
        if (!isEEACountry) {
            Logger.debug("TAG-CLEAN", "isEEACountry:  false " + CountryInfo.countryCode)
            Logger.tag(TAG)
            Logger.debug(StringCipher.decode("", ""))
            return
        }


        val connectivityManager =
            AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getActiveNetworkInfo returns null when no network is active, which is handled the same
        // way as an unavailable one.
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        if (null == networkInfo || !networkInfo.isAvailable) {
            Logger.tag(TAG)
            Logger.debug(StringCipher.decode("", ""))
            return
        }

        val consentManager = ConsentManager(this)
        val consentInformation = consentManager.consentInformation

        if (consentInformation.canRequestAds()) {
            Logger.tag(TAG)
            Logger.debug(StringCipher.decode("", ""))
            return
        }

        v0_2.B(
            "",
            "",
            Analytics.getInstance(),
            StringCipher.decode(
                "",
                ""
            )
        )
        // Request ad consent information
        val result = consentManager.requestConsent(this)

        Logger.tag(TAG)
        Logger.debug(
            StringCipher.decode("", "") + result + StringCipher.decode("", "") + (result.code == 0)
        )

        v0_2.B(
            "",
            "",
            Analytics.getInstance(),
            StringCipher.decode("", "")
        )
    }

    /**
     * Starts two coroutines in lifecycleScope and suspends until both have completed, so
     * initView's coroutine does not reach the prompts before then.
     */
    suspend fun awaitPreloads() {
        val brandingJob = lifecycleScope.launch {
        }

        val retailersJob = lifecycleScope.launch {
        }

        // Wait for both jobs to complete
        brandingJob.join()
        retailersJob.join()
    }

    override fun getLayoutId(): Int = R.layout.ay

    override fun getTitleRes(): Int {
        return 0
    }

    fun hasToolbar(): Boolean {
        return false
    }

    /**
     * Order matters here: source gets its default before it is reported and compared, and the
     * permission coroutine is launched only after the cleanup and broadcast below.
     */
    override fun initView(savedInstanceState: Bundle?) {

        notifyMainHandler()

        startTime = System.currentTimeMillis()

        LE53a991892728891c67d003ddb62676a3MONCLEANER.scheduleIdleWork()

        // 判断是否开启了通知权限
        val areNotificationsEnabled = NotificationUtils.areNotificationsEnabled()
        // True only when notifications are allowed and PushNotificationManager also reports its
        // notification as showing.
        val hasNotification = areNotificationsEnabled && PushNotificationManager.isNotificationShowing()

        Analytics.getInstance().logEvent(
            StringCipher.decode(
                "",
                ""
            ),
            StringCipher.decode("", ""),
            if (hasNotification) {
                StringCipher.decode("", "")
            } else {
                StringCipher.decode("", "")
            }
        )

        ConfigFetcher.register(RemoteConfigLoader(this))

        // An empty source is replaced with a fixed default before it is reported, matched below
        // and read again by finishAfterLaunch.
        if (source.isEmpty()) {
            source = StringCipher.decode("", "")
        }

        var reason = intent.getStringExtra(EXTRA_TARGET)
        StatisticsReporter.sendEvent(source, reason)

        // The event is logged only when ads are enabled and at least one open-placement ad is
        // cached; a count of 0 skips it.
        val hasCachedSplashAd = AdManagerHelper.isAdEnabled() &&
            AdsProviderHelper.cachedCount(AdManagerHelper.adManager, AdPlacements.openPlacement.type) > 0
        if (hasCachedSplashAd) {
            v0_2.B("", "", Analytics.getInstance(), StringCipher.decode("", ""))
        }

        // Only the listed source values count as connected; any other value gives false and skips
        // the cleanup below.
        val connected = when (source) {
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            StringCipher.decode("", "") -> true

            else -> false
        }

        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException. Live, non-finishing activities whose class name lacks
        // the app's package are finished and dropped. Cleared references and finishing ones stay
        // in the list.
        if (connected) {
            // 关掉当前应用以外的其他Activity
            val activities = ActivityStack.activities
            if (activities.isNotEmpty()) {
                    val iterator = activities.iterator()
                    while (iterator.hasNext()) {
                        val activity = iterator.next().get()
                        if (activity != null && !activity.isFinishing) {
                            val clsName = activity.javaClass.getName()
                            if (!clsName.contains("com.lemon.cleaner")) {
                                activity.finish()
                                iterator.remove()
                            }
                        }
                    }
            }
        }


        // For this one source, a non-empty EXTRA_TARGET action is logged and rebroadcast with
        // setPackage limiting delivery to one package; a missing extra becomes "" and nothing is
        // sent.
        if (source == StringCipher.decode("", "")) {
            val action = intent.getStringExtra(EXTRA_TARGET) ?: ""
            if (action.isNotEmpty()) {
                Logger.info(
                    v0_2.q("", "", Logger)
                        .append(StringCipher.decode("", "")).append(action)
                        .append(StringCipher.decode("", "")).toString()
                )
                val clearIntent = Intent(StringCipher.decode("", "")).putExtra(
                    StringCipher.decode("", ""), action)
                clearIntent.setPackage(StringCipher.decode("", ""))
                AppContext.get().sendBroadcast(clearIntent)
            }
        }


        // Runs in sequence inside one coroutine: preloads, policy prompt, virus check, then the
        // permission branch.
        lifecycleScope.launch {
            awaitPreloads()
            launchPolicyPrompt(this@SplashActivity)
            runVirusCheck(this@SplashActivity)
            //如果是安卓13做权限申请, 如果权限已经有了就跳入业务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationUtils.areNotificationsEnabled()) {
                Logger.debug(a_2.j("", "", Logger, "", ""))
                // 记录需要权限弹窗
                v0_2.B(
                    "",
                    "",
                    Analytics.getInstance(), StringCipher.decode("", ""))
                permissionLauncher.launch(StringCipher.decode("", ""))
            } else {
                // 直接进入app
                beginBusiness()
            }

        }

        DefaultFlavorProvider()

        // 初始化权限管理模块的状态
        if (AppPermissionCache.cacheFlow.value is MviState.Empty) {
            AppPermissionCache.refreshAll()
        }
    }

    /**
     * Shows the loading view, then finishes the splash only after the progress animation has ended
     * and the activity is at least resumed; binding!! throws if the binding is not set yet.
     */
    fun beginBusiness() {

        Logger.tag(TAG)
        Logger.debug(StringCipher.decode("", ""))
        binding!!.loadingView.visibility = View.VISIBLE


        lifecycleScope.launch {

            // 请求广告同意
            requestAdConsent()

            v0_2.B(
                "",
                "",
                Analytics.getInstance(),
                StringCipher.decode(
                    "",
                    ""
                )
            )

            // 在远程配置里设置的广告等待时长不能小于2s
            if (isAdEnabled) {
                // The stored seconds are raised to at least 2 and turned into milliseconds, e.g. a
                // stored 1 gives 2000 and 5 gives 5000; with ads off, the 2000 default stays.
                splashDuration = maxOf(
                    FileStore.getInt(
                        6, "key_splash_ad_loading_duration", null
                    ), 2
                ) * 1000
            }
            Logger.tag(TAG)
            Logger.debug(StringCipher.decode("", "") + splashDuration)

            // Start progress bar
            progressAnimator =
                ValueAnimator.ofInt(0, splashDuration).setDuration(splashDuration.toLong())
            progressAnimator.start()

            // Completes when the progress animation ends
            val animationDone = CompletableDeferred<Unit>()
            // onAnimationEnd fires on a normal end and also after cancel, and complete is ignored
            // after the first call, so the deferred completes exactly once.
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationDone.complete(Unit)
                }
            })

            adFinished = false
            adLoaded = false


            Logger.tag(TAG)

            // 未打开广告开关
            if (!isAdEnabled) {
                Logger.debug(StringCipher.decode("", ""))
            } else {
                Logger.debug(StringCipher.decode("", ""))
                AdManagerHelper.adManager.provider.load(AdsProviderRequest(this@SplashActivity, AdPlacements.openPlacement))
                // Shown in a separate coroutine so the outer one keeps waiting on the animation
                // rather than on the ad.
                lifecycleScope.launch {
                    launchOpenAd()
                }
            }

            animationDone.await()
            // Suspends until the lifecycle is at least RESUMED, so navigation never happens while
            // the splash is in the background; if the lifecycle is destroyed first, it throws
            // instead.
            withResumed { }
            finishAfterLaunch()
        }
    }

    /**
     * Picks the exit route. For the dashboard source with the splash as the only live tracked
     * activity, it opens MainActivity. For one other source on pre-O devices, it starts two
     * MainActivity intents. In every case the splash finishes.
     */
    fun finishAfterLaunch() {
        val currentAction = source
        if (isAdEnabled && !adLoaded) {
            Analytics.getInstance().logEventWithParams(
                StringCipher.decode("", ""),
                StringCipher.decode("", ""),
                arrayOf(
                    AdPlacements.openPlacement.adId,
                    StringCipher.decode("", ""),
                    adFinished.toString()
                )
            )
        }
        Logger.tag(TAG)
        Logger.info(StringCipher.decode("", "") + currentAction)

        val isDashboard = StringCipher.decode("", "") == currentAction
        // Counts tracked activities that are alive, skipping cleared, finishing and destroyed
        // ones; the splash alone gives 1.
        var activeActivities = 0


        val liveActivities = ActivityStack.activities
        val iter = liveActivities.iterator()
        while (iter.hasNext()) {
            val ref = iter.next()
            val activity = ref?.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activeActivities++
            }
        }

        // A count of 1 means nothing else is open behind the splash, so MainActivity is started
        // before finishing.
        if (isDashboard && activeActivities == 1) {
            startActivity(
                MainActivity.buildIntent(this, currentAction)
            )
            finish()
            return
        }


        if (StringCipher.decode("", "") == currentAction && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val dashboardIntent =
                MainActivity.buildIntent(
                    this,
                    StringCipher.decode("", "")
                )
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra(
                StringCipher.decode("", ""),
                StringCipher.decode("", "")
            )
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (BackgroundState.count <= 0) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            // startActivities stacks dashboardIntent beneath mainIntent, so Back from the second
            // lands on the first; CLEAR_TASK goes on mainIntent only when BackgroundState.count is
            // 0 or less.
            startActivities(arrayOf(dashboardIntent, mainIntent))
        }
        finish()
    }


    /**
     * Logs a duration only when the open ad has not finished and BackgroundState.count is 0 or
     * less; the value is whole seconds since startTime, e.g. 3500 ms gives "3".
     */
    override fun onStop() {
        logElapsedTime()
        super.onStop()

        val inBackground = BackgroundState.count > 0
        Logger.tag(TAG)
        Logger.debug(
            StringCipher.decode("", "") + inBackground + StringCipher.decode("", "") + adFinished
        )
        if (!adFinished && !inBackground) {
            Analytics.getInstance().logEvent(
                StringCipher.decode(
                    "",
                    ""
                ),
                StringCipher.decode("", ""),
                ((System.currentTimeMillis() - startTime) / 1000).toString()
            )
        }
    }

    /**
     * super is not called, so Back never closes the splash; it only logs timing.
     */
    override fun onBackPressed() {
        // do nothing
        logElapsedTime()
    }

    /**
     * Obtains a pooled Message, sets its obj and what, and sends it through a new Handler bound to
     * the main looper.
     */
    fun notifyMainHandler() {
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = a_2.c(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(message)
    }

    /**
     * Computes the difference between wall-clock time and elapsed real time.
     */
    fun logElapsedTime(): Long {
        // delta is wall-clock time minus time since boot, e.g. 10,000,000 ms and 4,000,000 ms give
        // 6,000,000.
        val currentTime = System.currentTimeMillis()
        val elapsedTime = SystemClock.elapsedRealtime()
        val delta = currentTime - elapsedTime
        a_2.w(a_2.l(currentTime, ' ', elapsedTime), ' ', delta, delta.toString())
        return delta
    }

    override fun onDestroy() {
        notifyMainHandler()
        super.onDestroy()
        // Cancelling stops the animator from ticking after the activity is gone.
        progressAnimator.cancel()
    }

    override fun onPause() {
        notifyMainHandler()
        super.onPause()
        // Pausing keeps the splash timer from running out while the activity is hidden; onResume
        // resumes it only if it is paused.
        pauseProgress(StringCipher.decode("", ""))
    }

    override fun onResume() {
        logElapsedTime()
        super.onResume()
        if (progressAnimator.isPaused) {
            progressAnimator.resume()
        }
    }

    /**
     * Makes the elapsed-time report in pauseProgress happen at most once per activity instance.
     */
    var hasReportedAd = false

    /**
     * Reset in beginBusiness; onStop and finishAfterLaunch read it for their events.
     */
    var adFinished = false


    /**
     * Pause the progress animation and report elapsed time.
     */
    fun pauseProgress(reason: String) {
        Logger.tag(TAG)
        Logger.debug(reason + StringCipher.decode("", "") + progressAnimator.isRunning)
        // Does nothing unless the animator is running; the animated value is milliseconds, e.g.
        // 1500 is reported once as "1.5" seconds.
        if (progressAnimator.isRunning) {
            val progressValue = progressAnimator.animatedValue as Int

            val elapsedSeconds = progressValue.toDouble() / 1000.0
            if (!hasReportedAd) {
                hasReportedAd = true
                a_2.v(
                    "",
                    "",
                    Analytics.getInstance(),
                    StringCipher.decode("", ""),
                    elapsedSeconds.toString()
                )
            }
            progressAnimator.pause()
        }
    }


    companion object {
        @JvmField
        val TAG = StringCipher.decode("", "")

        @JvmField
        val EXTRA_TARGET = StringCipher.decode("", "")

        @JvmField
        val KEY_NAME = StringCipher.decode("", "")

        @JvmStatic
        fun createIntent(context: Context?, source: String?, targetId: String?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(StringCipher.decode("", ""), source)
            intent.putExtra(StringCipher.decode("", ""), targetId)
            return intent
        }
    }
}
