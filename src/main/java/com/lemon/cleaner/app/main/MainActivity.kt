/*
 * Hosts the main screen: a two-page ViewPager2 kept in step with a bottom navigation bar, plus the
 * dialogs and prompts that can appear when the screen opens, resumes or is backed out of. initView
 * builds the pager. It then decides on an update dialog from config cached in ConfigHolder under a
 * lock, and if none shows it opens the permission dialog or the full-screen prompt. onResume
 * toggles the notification permission banner and, when no other dialog or prompt is up, may open
 * the recommendation page. onBackPressed shows an exit dialog through the lazily built
 * PluginRegistry, and isReady combines the update dialog state with the isRestored flag set by the
 * banner's click.
 */
package com.lemon.cleaner.app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.v0_2
import androidx.viewpager2.widget.ViewPager2
import app.adjust.Analytics
import app.base.BaseBindingActivity
import app.notification.ToolbarNotificationHelper
import app.notification.PermissionDialogManager
import app.settings.CacheConfig
import app.settings.EventLogger
import app.settings.PluginRegistry
import binding.ArBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.cusview.PermissionView
import com.lemon.cleaner.app.dialog.ExitDialog
import com.lemon.cleaner.app.dialog.AdExitDialog
import com.lemon.cleaner.app.push.FullScreenPrompt
import com.lemon.cleaner.app.rcmd.LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.AdsUtils
import com.lemon.cleaner.lib.utils.ScreenUtils
import com.lemon.cleaner.lib.utils.TimeUtils
import com.lemon.cleaner.lib.log.Logger
import com.advertising.provider.AdsProviderRequest
import mainui.HomeLongClickListener
import mainui.MainInitAction
import com.lemon.cleaner.app.ads.AdRegistry
import com.lemon.cleaner.app.main.adapter.TabPagerAdapter
import storage.FileStore
import update.ConfigData
import update.ConfigHolder
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class MainActivity : BaseBindingActivity<ArBinding>() {

    companion object {
        /** [createIntent] under the name the other pages call. */
        @JvmStatic
        fun buildIntent(context: Context?, source: String?): Intent = createIntent(context, source)

        /**
         * Builds the intent that opens this screen and carries source as an extra. A null or
         * non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because Android needs that flag to
         * start an activity from outside an activity task; `null !is Activity` is true, so null
         * takes this path too.
         */
        @JvmStatic
        fun createIntent(context: Context?, source: String?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode("", ""), source)
            }
        }
    }

    /**
     * Set in initView. onNewIntent dereferences it with !!, so it relies on initView having run
     * first.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Created on the first update dialog that initView shows and reused after that. onResume and
     * isReady check whether it is showing.
     */
    private var updateDialog: AdExitDialog? = null
    /**
     * Stays null until the first exit dialog is shown. From then on, onBackPressed passes every
     * back press straight to the default handling.
     */
    private var exitDialog: ExitDialog? = null
    /**
     * Pager position of the second fragment (ToolFragment). The page callback and the nav listener
     * both use it to map between pager index and menu item.
     */
    private val toolTabIndex = 1
    /**
     * The registry is built only on first use and then shared by onBackPressed and onResume; both
     * read their item through loadEnabledItem.
     */
    private val stateLazy = lazy {
        PluginRegistry(this@MainActivity)
    }

    /**
     * Builds a message from the pool and sends it to a new Handler on the main looper. It is
     * called at the start of onBackPressed and initView.
     */
    fun sendCleanerMessage() {
        val msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    override fun onBackPressed() {
        sendCleanerMessage()
        // Once an exit dialog exists, this and every later back press behaves as a normal back
        // press.
        if (exitDialog != null) {
            super.onBackPressed()
            return
        }
        val invoker = stateLazy.value
        // The exit dialog is only tried when this hit check on CacheConfig.loadExitAds passes;
        // otherwise the else branch logs the value and yields null.
        val shouldProceed = AdsUtils.isHit(
            CacheConfig.loadExitAds,
            StringDecoder.decode("", "")
        )
        val dialog = if (shouldProceed) {
            // loadEnabledItem(false) supplies the dialog content. When it is non-null, `also`
            // creates, shows and logs the dialog and assigns exitDialog; when it is null, the
            // comparison with null is true and only the debug line runs.
            if (invoker.loadEnabledItem(false)?.also { config ->
                    exitDialog = ExitDialog().apply {
                        exitContent = config
                        show(invoker.activity.supportFragmentManager, StringDecoder.decode("", ""))
                        Analytics.getInstance().logEvent(
                            StringDecoder.decode("", ""),
                            config.key.plus(StringDecoder.decode("", "")),
                            EventLogger.buildSuffix(false)
                        )
                    }
                } == null) {
                Logger.tag(PluginRegistry.TAG)
                Logger.debug(StringDecoder.decode("", ""))
            }
            exitDialog
        } else {
            Logger.debug(
                android.support.v4.media.h_2.y(Logger, PluginRegistry.TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(CacheConfig.loadExitAds)
                    .append(StringDecoder.decode("", ""))
                    .toString()
            )
            null
        }
        // A non-null dialog means it was just shown, so this back press is used up by the dialog.
        // With null, the activity handles back as usual.
        if (dialog != null) {
            exitDialog = dialog
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles a re-launch of the already running activity. It recomputes source from the new
     * intent and hands it to the home fragment, as initView does on first creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent() reads, such as the "from" extra in
        // onResume, see the new extras rather than the launch ones.
        setIntent(intent)
        if (getIntent() != null) {
            source = getIntent()?.getStringExtra(StringDecoder.decode("", "")) ?: ""
            if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
                source = StringDecoder.decode("", "")
            }
            // Page 0 is always the home fragment built in initView, so this cast relies on that
            // order of the fragment list.
            val homeFragment =
                pagerAdapter!!.fragments[0] as BaseHomeFragment<*>
            homeFragment.pendingMessage = source
        }
    }

    override fun onResume() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the wall-clock moment of boot. For example,
        // 1,000,000 ms now minus 400,000 ms since boot gives 600,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTime.toString()
        )
        super.onResume()
        // The banner is hidden only when the manager exists and notifications are enabled. Any
        // other case shows it.
        val notificationPermissionAvailable = PermissionDialogManager.getInstance() != null
                && PermissionDialogManager.isNotificationEnabled()
        if (notificationPermissionAvailable) {
            // The visibility is changed only on a real transition, so refreshNotification runs
            // once, when the banner goes from shown to hidden, rather than on every resume.
            if (binding!!.permissionView.visibility != View.GONE) {
                binding!!.permissionView.visibility = View.GONE
                ToolbarNotificationHelper.refreshNotification()
            }
        } else {
            if (binding!!.permissionView.visibility != View.VISIBLE) {
                binding!!.permissionView.visibility = View.VISIBLE
                // The top margin equals the status bar height plus the title bar height, which
                // places the banner just below both. It is applied only when the banner becomes
                // visible.
                val lp = binding!!.permissionView.getLayoutParams() as ConstraintLayout.LayoutParams
                lp.topMargin = (ScreenUtils.getStatusBarHeight(this) + ScreenUtils.getTitleBarHeight())
                binding!!.permissionView.setLayoutParams(lp)
                binding!!.permissionView.setFrom(StringDecoder.decode("", ""))
            }
        }
        // Each of these four early returns stops the recommendation page from opening while the
        // update dialog, the permission dialog, the full-screen prompt or the exit dialog is
        // already in front.
        if (updateDialog?.isShowing == true) {
            Logger.debug(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            return
        }
        if (PermissionDialogManager.getInstance()!!.isDialogShowing(this)) {
            Logger.debug(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            return
        }

        if (FullScreenPrompt.promptShown) {
            Logger.debug(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            return
        }

        if (exitDialog?.isVisible == true) {
            Logger.debug(com.applovin.mediation.adapters.a_2.j("", "", Logger, "", ""))
            return
        }

        // An empty or missing extra falls back to a decoded default.
        val from = getIntent().getStringExtra(StringDecoder.decode("", "")).let {
            if (!it.isNullOrEmpty()) it else StringDecoder.decode("", "")
        }
        // The extra is blanked right after reading it, so a later resume without a new intent
        // reports the default rather than the old source.
        getIntent().putExtra(StringDecoder.decode("", ""), "")
        val registry = stateLazy.value
        // This is the first of two gates for the recommendation page: the hit check on
        // CacheConfig.loadStartupAds.
        val shouldProceed = AdsUtils.isHit(
            CacheConfig.loadStartupAds,
            StringDecoder.decode("", "")
        )
        val timeCheckPassed: Boolean
        if (shouldProceed) {
            val current = System.currentTimeMillis()
            // The recommendation page is shown at most once per configured interval
            val elapsed = (current - CacheConfig.lastStartupAdsTime).milliseconds
            val default = CacheConfig.startupAdsInterval.seconds
            // Duration comparison: with an interval of 300 s and a last showing 120 s ago, 120 s <
            // 300 s, so the check fails and nothing opens.
            timeCheckPassed = if (elapsed < default) {
                Logger.debug(
                    android.support.v4.media.h_2.y(Logger, PluginRegistry.TAG)
                        .append(StringDecoder.decode("", ""))
                        .append(default.toString())
                        .append(StringDecoder.decode("", ""))
                        .append(elapsed.toString())
                        .append(StringDecoder.decode("", ""))
                        .toString()
                )
                false
            } else {
                true
            }
        } else {
            timeCheckPassed = false
            Logger.debug(
                android.support.v4.media.h_2.y(Logger, PluginRegistry.TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(CacheConfig.loadStartupAds)
                    .append(StringDecoder.decode("", ""))
                    .toString()
            )
        }
        if (!timeCheckPassed) {
            return
        }
        // loadEnabledItem(true) picks what to show; null means there is nothing enabled, and only
        // a debug line is logged.
        val outcome = registry.loadEnabledItem(true)
        if (outcome != null) {
            // The timestamp is stored before the launch, so the interval gate on the next resume
            // measures from this showing.
            CacheConfig.lastStartupAdsTime = System.currentTimeMillis()
            val dialogId = outcome.key
            val context: Context = registry.activity
            Intent(context, LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER::class.java).apply {
                putExtra(StringDecoder.decode("", ""), dialogId)
                // The context is cast-free here; a non-AppCompatActivity context gets
                // FLAG_ACTIVITY_NEW_TASK so startActivity can run outside an activity task.
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
            // The event name combines the item key with a suffix. Its extra values are the
            // EventLogger suffix and the "from" value read earlier in this call.
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                dialogId.plus(StringDecoder.decode("", "")),
                *arrayOf(EventLogger.buildSuffix(true), from)
            )
        } else {
            Logger.tag(PluginRegistry.TAG)
            Logger.debug(StringDecoder.decode("", ""))
        }
    }

    /**
     * Runs the one-time screen setup. The order matters: the pager must exist before source is
     * handed to page 0, and the update dialog decision runs before the permission or prompt
     * choice, which applies only when no update dialog was shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        sendCleanerMessage()
        // Two source values get special handling: the first logs a track event and is rewritten to
        // another value; the second only logs.
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            source = StringDecoder.decode("", "")

        } else if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B(
                "",
                "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
        // The reason extra is reported only when the boolean extra is true; if it is absent, the
        // default is false.
        val enabled = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)
        if (enabled) {
            val reason = getIntent().getStringExtra(StringDecoder.decode("", ""))
            StatisticsReporter.sendEvent(source, reason)
        }

        // The list order sets the pages: index 0 is home and index toolTabIndex is tools.
        val fragments = ArrayList<Fragment>()
        fragments.add(HomeFragmentGuide())
        fragments.add(ToolFragment())

        pagerAdapter = TabPagerAdapter(
            supportFragmentManager,
            lifecycle,
            fragments
        )
        binding!!.viewPager.adapter = pagerAdapter
        // Pager-to-nav sync: swiping selects the matching menu item. The nav listener below does
        // the reverse, so each control follows the other.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding!!.bottomNav.selectedItemId = R.id.b0
                } else if (position == toolTabIndex) {
                    binding!!.bottomNav.selectedItemId = R.id.bb
                }
            }
        })

        // Gives the home fragment the source that initView settled on; onNewIntent later
        // overwrites it the same way.
        val homeFragment =
            pagerAdapter!!.fragments[0] as BaseHomeFragment<*>
        homeFragment.pendingMessage = source

        val menu = binding!!.bottomNav.menu
        val homeItem = menu.findItem(R.id.b0)
        val toolItem = menu.findItem(R.id.bb)
        homeItem.title = getString(R.string.k9)
        toolItem.title = getString(R.string.ke)
        // Returning true marks the item as selected. Setting currentItem triggers onPageSelected,
        // which sets the same item again.
        binding!!.bottomNav.setOnItemSelectedListener { selected ->
            when (selected.itemId) {
                R.id.b0 -> binding!!.viewPager.currentItem = 0
                R.id.bb -> binding!!.viewPager.currentItem = toolTabIndex
            }
            true
        }
        // Each tab also gets a long-click listener built with its own argument, 1 for home and 2
        // for tools.
        binding!!.bottomNav.findViewById<View>(R.id.b0)
            .setOnLongClickListener(HomeLongClickListener(1))
        binding!!.bottomNav.findViewById<View>(R.id.bb)
            .setOnLongClickListener(HomeLongClickListener(2))
        val config: ConfigData
        // Locking on the ConfigHolder class makes the check-then-build of the shared cache happen
        // at most once across threads. Each caller gets a clone, so later edits to the local copy,
        // such as the default message below, leave the cache unchanged.
        synchronized(ConfigHolder::class.java) {
            val cached = ConfigHolder.cache
            if (cached != null) {
                config = cached.clone()
            } else {
                // The cache is assigned before parsing, so a missing, empty or unparsable stored
                // string still leaves a default ConfigData in place.
                ConfigHolder.cache = ConfigData()
                val jsonString = FileStore.getString("", null)
                var jsonObject: JSONObject? = null
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        jsonObject = JSONObject(jsonString)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                if (jsonObject != null && jsonObject.length() > 0) {
                    ConfigHolder.cache.enabled = jsonObject.optBoolean("")
                    ConfigHolder.cache.alwaysShow = jsonObject.optBoolean("")
                    // The interval defaults to 6000 seconds when the key is absent. The explicit
                    // has() check sets the same value.
                    ConfigHolder.cache.intervalSeconds = jsonObject.optInt("", 6000)
                    if (!jsonObject.has("")) {
                        ConfigHolder.cache.intervalSeconds = 6000
                    }
                    ConfigHolder.cache.latestVersion = jsonObject.optInt("")
                    ConfigHolder.cache.url = jsonObject.optString("")
                    ConfigHolder.cache.message = jsonObject.optString("")
                }
                config = ConfigHolder.cache.clone()
            }
        }
        var updateConfig = config
        // The update dialog shows only when the config is enabled, latestVersion is above 3, and
        // either alwaysShow is set or the interval has passed since the last showing.
        val showUpdateDialog = if (!updateConfig.enabled) {
            Logger.log("", "")
            false
        } else if (3 < updateConfig.latestVersion) {
            if (TextUtils.isEmpty(updateConfig.message)) {
                Logger.log("", "")
                // An empty message gets a string resource as its default. Only the clone is
                // changed.
                updateConfig.message = AppContext.context.getString(R.string.pz)
            }
            if (updateConfig.alwaysShow) {
                true
            } else {
                val lastShowTime = FileStore.getLong("", null, 0)
                val intervalSeconds = updateConfig.intervalSeconds
                // The interval is in seconds and the stored time in milliseconds. With 6000 s, the
                // limit is 6,000,000 ms (100 minutes), so a showing 30 minutes ago suppresses the
                // dialog.
                if (System.currentTimeMillis() - lastShowTime < TimeUnit.SECONDS.toMillis(intervalSeconds.toLong())) {
                    Logger.log("", "")
                    false
                } else {
                    true
                }
            }
        } else {
            Logger.log("", "" + updateConfig.latestVersion)
            false
        }
        var isDialogShowing = false
        if (showUpdateDialog) {
            // The dialog is shown only if the activity is not finishing, but the last-show time is
            // saved and isDialogShowing is set either way.
            if (!isFinishing) {
                if (updateDialog == null) {
                    updateDialog = AdExitDialog(this, updateConfig)
                }
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.show()
            }
            FileStore.putLong(
                StringDecoder.decode("", ""),
                null,
                System.currentTimeMillis()
            )
            isDialogShowing = true
        }
        // The permission dialog takes priority when the manager asks for it; otherwise the
        // full-screen prompt is shown. The two calls differ only in the argument passed to
        // MainInitAction.
        if (!isDialogShowing) {
            if (PermissionDialogManager.getInstance() != null
                && PermissionDialogManager.getInstance()!!.shouldShowPermissionDialog()
            ) {
                PermissionDialogManager.getInstance()?.show(
                    this,
                    StringDecoder.decode("", ""),
                    MainInitAction(this, 0)
                )
            } else {
                FullScreenPrompt.showPrompt(this, MainInitAction(this, 1))
            }
        } else {
            // When the update dialog was chosen, a stored int counter is read and written back one
            // higher.
            val displayCount = FileStore.getInt(FileStore.getInt(5, "", null), "", null)
            FileStore.putInt(displayCount + 1, "", null)
        }

        // A tap on the banner sets isRestored, which the next isReady call reads once and clears.
        binding!!.permissionView.setOnPermClickListener(object : PermissionView.OnPermClickListener {
            override fun onPermClick() {
                isRestored = true
            }
        })

        // Registers three ad placements for this activity: an interstitial, a native and a banner.
        AdRegistry.register(AdsProviderRequest(this, AdPlacements.interstitialPlacement18))
        AdRegistry.register(AdsProviderRequest(this, AdPlacements.nativePlacement3))
        AdRegistry.register(AdsProviderRequest(this, AdPlacements.bannerPlacement3))

        // Reports the push switch state once per calendar day
        val statKey = StringDecoder.decode("", "")
        val lastUserStatDate = FileStore.getLong(
            statKey, null, 0
        )
        val currentTime = System.currentTimeMillis()
        // Both times are reduced to the start of their day, so the comparison counts calendar
        // days, not 24-hour spans.
        val lastStatDate =
            TimeUtils.startOfDay(lastUserStatDate)
        val currentStatDate =
            TimeUtils.startOfDay(currentTime)
        // Whole days between the two starts of day. For example, a difference of 86,400,000 ms
        // gives 1, so the report runs; the same day gives 0. abs makes a clock moved backwards
        // count as a new day too.
        if ((abs(currentStatDate - lastStatDate) / (3600000L * 24L)).toInt() > 0) {
            FileStore.putLong(
                statKey,
                null,
                System.currentTimeMillis()
            )
            var pushSwitchName: String
            // The reported value depends on whether full-screen intents can be used, so the event
            // records which of the two states is in effect.
            if (FullScreenPrompt.canUseFullScreenIntent(false)) {
                pushSwitchName = StringDecoder.decode("", "")
            } else {
                pushSwitchName = StringDecoder.decode("", "")
            }
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                pushSwitchName
            )
        }
    }

    /**
     * Ready means the banner was not just tapped and the update dialog is not showing. For
     * example, after a banner tap the first call returns false and the second returns true.
     */
    override fun isReady(): Boolean {
        val isDialogShowing = updateDialog?.isShowing ?: false
        val ready = !this@MainActivity.isRestored && !isDialogShowing
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + this@MainActivity.isRestored + StringDecoder.decode("", "") + isDialogShowing
        )
        if (!ready) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        // Clearing the flag after reading it makes a banner tap block readiness for exactly one
        // call.
        if (this@MainActivity.isRestored) {
            this@MainActivity.isRestored = false
        }
        return ready
    }

    override fun getLayoutId(): Int = R.layout.ar

    override fun getTitleRes(): Int = 0
}
