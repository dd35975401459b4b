/*
 * Sets up process-wide state for the application. attachBaseContext records the context, marks
 * whether this is the main process, and resets Logger to a single console writer whose level
 * depends on the debuggable flag. onCreate installs a crash handler in every process. Only in the
 * main process does it then set up push, ads, SDK configs, remote config, analytics with
 * first-launch bookkeeping, cleaning SDK options, locale, a broadcast receiver, attribution and a
 * lifecycle observer, and it preloads the open-placement ad. getResources lazily wraps the base
 * Resources, and onConfigurationChanged drops that wrapper so the next call rebuilds it.
 */
package com.lemon.cleaner.app

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import app.adjust.AdjustHolder
import app.crash.CrashHandler
import app.adjust.Analytics
import cleaner.CleanerEnv
import cleaner.locale.CleanerLocale
import clearsdk.ClearModuleFactory
import com.advertising.provider.AdsProviderRequest
import com.applovin.impl.sdk.y_2
import com.lemon.cleaner.app.ads.AdLogger
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.ads.AdsInitializer
import com.lemon.cleaner.app.push.PushManager
import com.lemon.cleaner.app.tool.StatisticsScheduler
import com.lemon.cleaner.lib.log.LogFormatter
import com.lemon.cleaner.lib.log.LogWriter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.LibInitializer
import com.lemon.cleaner.lib.utils.ProcessUtils
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.ClearSDKException
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import config.ConfigFetcher
import fileclean.FileDeleter
import app.notification.ToolbarNotificationHelper
import app.push.receiver.NotificationActionReceiver
import receiver.ReceiverHolder
import app.remoteconfig.RemoteConfigLoader
import startup.StartupTracker
import storage.FileStore
import app.text.AesDecryptor
import app.text.SanitizedResources
import tracking.AttributionComponent
import tracking.EventReporter
import warmup.WarmUp

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

open class MonCleaner : MultiDexApplication() {
    @JvmField
    var resourcesWrapper: SanitizedResources? = null
    @JvmField
    var ready: Boolean = false

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The context is stored before the process check, since that check compares against
        // AppContext.context's package name.
        AppContext.context = this

        // If reading the process name fails, the error is printed and isMainProcess keeps its
        // previous value, which also decides whether onCreate runs its main-process block.
        try {
            if (ProcessUtils.getProcessName(this) == AppContext.context.packageName) {
                ProcessUtils.isMainProcess = true
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        // The debuggable flag picks the console level: DEBUG for debuggable builds, ERROR
        // otherwise.
        var isDebug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val tag = StringDecoder.decode("", "")
        com.lemon.cleaner.lib.log.Logger.traceEnabled = false
        com.lemon.cleaner.lib.log.Logger.tag = tag
        // Existing writers are cleared so that only the writer configured here remains.
        if (com.lemon.cleaner.lib.log.Logger.writers != null && !com.lemon.cleaner.lib.log.Logger.writers.isEmpty()) {
            com.lemon.cleaner.lib.log.Logger.writers.clear()
        }
        LogFormatter.Builder()
        val consoleLevel = if (isDebug) Logger.LogLevel.DEBUG else Logger.LogLevel.ERROR
        val consoleLogWriter = LogWriter.ConsoleLogWriter(consoleLevel)
        if (com.lemon.cleaner.lib.log.Logger.writers == null) {
            com.lemon.cleaner.lib.log.Logger.writers = ArrayList()
        }
        val list = com.lemon.cleaner.lib.log.Logger.writers
        var shouldAdd = true
        var i = 0
        // Writers are compared by class name, and the console writer is added only when no writer
        // of that class is present, keeping at most one.
        while (i < list.size) {
            if (LogWriter.ConsoleLogWriter::class.java.name == (list.get(i) as LogWriter).javaClass.name) {
                shouldAdd = false
                break
            }
            i++
        }
        if (shouldAdd) {
            com.lemon.cleaner.lib.log.Logger.writers.add(consoleLogWriter)
        }
        // File logging is switched off, so log output goes only to the console writer.
        com.lemon.cleaner.lib.log.Logger.fileEnabled = false
        // Reading the tracker forces its initialization
        StartupTracker.recorder
    }

    override fun onCreate() {
        // This is the same wall-clock minus boot-time offset as in the settings activity, taken
        // before super.onCreate.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val startDiff = currentTimeMillis - elapsedRealtime
        com.applovin.mediation.adapters.a_2.w(com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime), ' ', startDiff, startDiff.toString())
        super.onCreate()
        // The CrashHandler receives the previous default handler and is installed in every
        // process, not only the main one.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        // Everything in this block runs only in the main process. Other processes get just the
        // crash handler and the tracker read below.
        if (ProcessUtils.isMainProcess) {
            ToolbarNotificationHelper.createNotificationChannel()
            if (Constants.enabled) {
                PushManager.init(this)
            }
            // Referencing the object runs its initializer
            AdsInitializer
            val builder = com.dashi.sirius.android.api.c_2.b_2()
            builder.a = this
            builder.b = StringDecoder.decode("", "")
            builder.c = StringDecoder.decode("", "")
            builder.e = StringDecoder.decode("", "")
            builder.d = StringDecoder.decode("", "")
            builder.f = 0
            builder.g = false
            builder.h = androidx.core.content.h_2(13)
            // Each required builder value that is null, or a nonzero f, throws
            // IllegalArgumentException and stops onCreate.
            if (builder.a == null) {
                throw IllegalArgumentException("")
            }
            if (builder.b == null) {
                throw IllegalArgumentException("")
            }
            if (builder.c == null) {
                throw IllegalArgumentException("")
            }
            // The sirius SDK's build required its key [e] here; its stand-in (stubs/) has no key to check.
            if (builder.f != 0) {
                throw IllegalArgumentException("")
            }
            val sDKConfig = com.dashi.sirius.android.api.c_2(builder)
            val parallelProcessLogTrack = AdLogger()
            val sDKCore = com.dashi.sirius.android.core.k_2.b()
            // The built config is checked again, and each check runs only if the earlier ones
            // passed. For example, an empty b reports one onError(-1) and c is never tested. Only
            // a config that passes all three checks is handed to c_2.b, along with the core and
            // the logger.
            var isValid = sDKConfig.a != null
            if (!isValid) {
                parallelProcessLogTrack.onError(-1, "")
                isValid = false
            }
            if (isValid && TextUtils.isEmpty(sDKConfig.b)) {
                parallelProcessLogTrack.onError(-1, "")
                isValid = false
            }
            if (isValid && TextUtils.isEmpty(sDKConfig.c)) {
                parallelProcessLogTrack.onError(-1, "")
                isValid = false
            }
            if (isValid) {
                com.dashi.sirius.android.utils.thread.c_2.b(androidx.media3.exoplayer.audio.g_2(18, sDKCore, parallelProcessLogTrack, sDKConfig))
            }
            // Library setup runs before idle work is scheduled and before config and analytics use
            // the application.
            LibInitializer.init(this)
            LE53a991892728891c67d003ddb62676a3MONCLEANER.scheduleIdleWork()
            ConfigFetcher.configKey = StringDecoder.decode("", "")
            // The loader must be assigned before fetchConfig, because the fetch goes through
            // ConfigFetcher.loader.
            ConfigFetcher.loader = RemoteConfigLoader(this)
            val configCallback = FetchCallback()
            ConfigFetcher.loader.fetchConfig(configCallback)
            // Analytics keys, mode and reporter are set before any logEvent or logProperty call
            // below.
            Analytics.firstKey = StringDecoder.decode("", "")
            Analytics.mode = 3
            Analytics.secondKey = StringDecoder.decode("", "")
            Analytics.reporter = EventReporter(this)
            AesDecryptor.enabled = true
            val retrievedInt = FileStore.getInt(0, "", null)
            // A stored 0 marks first launch: a timestamp is saved, the value is set to 3, and one
            // event and three properties are logged. A stored value from 1 to 2 logs one event and
            // is raised to 3. A value of 3 or more skips both branches, so each branch runs at
            // most once per stored state.
            if (retrievedInt == 0) {
                FileStore.putLong("", "", System.currentTimeMillis())
                FileStore.putInt(3, "", null)
                Analytics.getInstance()
                Analytics.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                Analytics.getInstance()
                Analytics.logProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), try {
                    val installerPackageName = AppContext.context.packageManager.getInstallerPackageName(AppContext.context.packageName)
                    // A null or empty installer name, or any exception, becomes "".
                    if (TextUtils.isEmpty(installerPackageName)) "" else installerPackageName
                } catch (e: Exception) {
                    ""
                })
                Analytics.getInstance()
                Analytics.logProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppContext.context.packageName)
                Analytics.getInstance()
                Analytics.logProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), try {
                    // Flag 64 is PackageManager.GET_SIGNATURES. The first signature is hashed and
                    // each byte becomes uppercase hex. For example, byte 10 gives "A", which has
                    // length 1, so the padding branch runs before it. A separator goes between
                    // bytes but not after the last one.
                    val signatureBytes = AppContext.context.packageManager.getPackageInfo(AppContext.context.packageName, 64).signatures!![0].toByteArray()
                    val bArr = MessageDigest.getInstance("").digest(signatureBytes)
                    val sb = StringBuilder()
                    for (i in bArr.indices) {
                        val hexString = Integer.toHexString(bArr[i].toInt() and 255).uppercase(Locale.US)
                        if (hexString.length == 1) {
                            sb.append("")
                        }
                        sb.append(hexString)
                        if (i != bArr.size - 1) {
                            sb.append("")
                        }
                    }
                    sb.toString()
                } catch (e2: PackageManager.NameNotFoundException) {
                    e2.printStackTrace()
                    ""
                } catch (e3: NoSuchAlgorithmException) {
                    e3.printStackTrace()
                    ""
                })
            } else if (FileStore.getInt(0, "", null) < 3) {
                Analytics.getInstance()
                Analytics.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                FileStore.putLong("", null, System.currentTimeMillis())
                FileStore.putInt(3, "", null)
            }
            // The environment and module are set before getClearModulel is called. A
            // ClearSDKException from any option call skips the remaining options and the version
            // log without reporting.
            ClearSDKUtils.setClearSDKEnv(CleanerEnv.env, null)
            ClearSDKUtils.setClearModule(this, ClearModuleFactory.create(this, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode))
            try {
                val clearModulel = ClearSDKUtils.getClearModulel(this)
                clearModulel.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this).setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                Logger.log(Logger.LogLevel.INFO, null, StringDecoder.decode("", "") + ClearSDKUtils.getClearModulel(AppContext.context).getSDKVersionName(), null)
            } catch (e4: ClearSDKException) {
            }
            // Legacy options are enabled before applyOptions, which receives the current locale
            // tag.
            CleanerLocale.useLegacyOptions = true
            CleanerLocale.applyOptions(this, CleanerLocale.currentLocaleTag(), StringDecoder.decode("", ""))
            MobileSmart.setAuthorCode(StringDecoder.decode("", ""))
            MobileSmart.setTagName(StringDecoder.decode("", ""))
            MobileSmart.setDebugLevel(2)
            // File deletions requested by MobileSmart go through FileDeleter.
            MobileSmart.setDeleteFunc(FileDeleter())
            MobileSmart.setPhotoSimilarUseCache(true)
            // If reading the secure setting throws, the unique id falls back to "".
            val uniqueId = try {
                Settings.Secure.getString(AppContext.context.contentResolver, "")
            } catch (th: Throwable) {
                ""
            }
            MobileSmart.setUniqueId(uniqueId)
            // The receiver is kept in ReceiverHolder, so the same instance that is registered
            // stays reachable. It is registered as exported.
            ReceiverHolder.receiver = NotificationActionReceiver()
            val intentFilter = IntentFilter(StringDecoder.decode("", ""))
            ContextCompat.registerReceiver(AppContext.get(), ReceiverHolder.receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
            StatisticsScheduler.start()
            ThreadUtils.execute(y_2(17))
            AdjustHolder.component = AttributionComponent
            // The attribution component is stored in AdjustHolder before init, so both refer to
            // the same object.
            AdjustHolder.component.init(this, StringDecoder.decode("", ""), g_2(0))
            // The observer is attached to the whole process lifecycle rather than to any one
            // activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(androidx.savedstate.b_2(this, 1))
            // Referencing the object runs its initializer
            WarmUp
            // The open-placement ad is requested last, after ads, config and analytics have been
            // set up.
            val adManager = AdManagerHelper.adManager
            val openPlacement = AdPlacements.openPlacement
            val providerRequest = AdsProviderRequest(this, openPlacement)
            adManager.provider.load(providerRequest)
        }
        // Reading the tracker forces its initialization
        StartupTracker.recorder
    }

    override fun getResources(): Resources {
        // The wrapper is built from super.getResources only when the cache is empty. For example,
        // after a configuration change clears it, the next call wraps the updated Resources.
        if (this.resourcesWrapper == null) {
            val resources = super.getResources()
            this.resourcesWrapper = SanitizedResources(resources)
        }
        return this.resourcesWrapper!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The cache is cleared before super runs, so any getResources call made while the change
        // is dispatched builds a fresh wrapper.
        this.resourcesWrapper = null
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
