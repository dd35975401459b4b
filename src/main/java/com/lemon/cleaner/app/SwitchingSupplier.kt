/*
 * Produces one lazily computed value, choosing the computation by an integer kind and casting the
 * single payload to the type that kind expects. invoke forwards to compute and casts the result to
 * T unchecked. A payload of the wrong type throws ClassCastException inside compute, while a wrong
 * T surfaces only where the caller uses the result, since that cast is erased. Kinds range from
 * intent flag reads and binding lookups to configuring scanner helpers and triggering push
 * notifications.
 */
package com.lemon.cleaner.app

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import bigfile.BigFileScanner
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.base.BaseFragment
import com.lemon.cleaner.app.batteryfunc.BaseBatteryFuncActivity
import com.lemon.cleaner.app.fc.battery.BatteryInfoActivity
import com.lemon.cleaner.app.filecleaner.folder.FolderCleanActivity
import com.lemon.cleaner.app.filecleaner.folder.FolderCleanViewModel
import com.lemon.cleaner.app.fc.helper.CategoryClearHelper
import com.lemon.cleaner.app.fc.process.AppProcessActivity
import com.lemon.cleaner.app.fc.process.mvi.vm.AppProcessViewModel
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.SimilarPhotoActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoSimilarViewModel
import com.lemon.cleaner.app.push.PushActions
import com.lemon.cleaner.app.push.PushManager
import com.lemon.cleaner.app.push.PushMessage
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.mvi.MviStore
import com.lemon.cleaner.lib.utils.AppContext
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import kotlinx.coroutines.flow.asStateFlow
import locker.LockerPasswordStore

/** Lazy initializer whose body is chosen by [kind]; [payload] is the value it works on. */
class SwitchingSupplier<T>(
    val payload: Any?, val kind: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = compute() as T

    fun compute(): Any? {
        // Any kind outside 0 to 15 falls to the else branch, which treats the payload as a
        // TimeMark and returns the time elapsed since it.
        when (this.kind) {
            0 -> {
                val activity = this.payload as SplashActivity
                // True only if ads are enabled and the intent extra is not false; a missing extra
                // counts as true.
                return AdManagerHelper.isAdEnabled() &&
                    activity.intent.getBooleanExtra(SplashActivity.KEY_NAME, true)
            }
            // The !! operator throws if the binding is still null, so this value must be read only
            // after the view is bound.
            1 -> return (this.payload as BaseFragment<*>).binding!!
            2 -> {
                val activity = this.payload as BaseBatteryFuncActivity<*>
                var result = ""
                // The presence check wins over any value: if that key exists, a fixed decoded
                // string is returned. Otherwise the string extra is used, or the initial value if
                // that extra is missing.
                if (activity.intent.hasExtra(StringDecoder.decode("", ""))) {
                    result = StringDecoder.decode("", "")
                } else {
                    val stringExtra = activity.intent.getStringExtra(StringDecoder.decode("", ""))
                    if (stringExtra != null) {
                        result = stringExtra
                    }
                }
                return result
            }
            3 -> return (this.payload as BatteryInfoActivity).binding!!
            4 -> {
                val viewModel = this.payload as FolderCleanViewModel
                // The helper is configured with two options and the view model's scan and clear
                // callbacks before it is returned, so callers receive it ready to scan.
                val helper = CategoryClearHelper.getInstance(AppContext.get(), FolderCleanViewModel.TAG)
                helper.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                helper.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                helper.registerCallback(viewModel.scanCallback, viewModel.clearCallback, null)
                return helper
            }
            5 -> return (this.payload as FolderCleanActivity).binding!!
            // One and a half times the base interval; 1000 yields 1500.
            6 -> return (this.payload as BigFileScanner).baseRefreshInterval * 3 / 2
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val packageManager = this.payload as Lazy<PackageManager>
                // Reading value forces the lazy PackageManager. The platform result is typed as
                // nullable, so a null becomes an empty list.
                return packageManager.value.getInstalledPackages(PackageManager.GET_PERMISSIONS) ?: emptyList<android.content.pm.PackageInfo>()
            }
            // Twice the store's animator duration; 300 becomes 600.
            8 -> return (this.payload as LockerPasswordStore).animatorDuration * 2
            9 -> {
                val activity = this.payload as AppProcessActivity
                // A provider scoped to the activity returns the same AppProcessViewModel for that
                // activity across calls and configuration changes.
                return ViewModelProvider(activity).get(AppProcessViewModel::class.java)
            }
            10 -> {
                val activity = this.payload as BaseFunctionActivity<*, *>
                return ScanProgressTips(activity, activity.getPageKey())
            }
            11 -> {
                val activity = this.payload as SimilarPhotoActivity
                return ScanProgressTips(activity, activity.getPageKey())
            }
            12 -> {
                val viewModel = this.payload as PhotoSimilarViewModel
                // Every scan type from the view model is added to one option and logged. The
                // option is applied, caching is turned off and both cache times are set before the
                // UI callback is registered. With no types, the option carries no scan types.
                val similar = MobileSmart.getInstance(AppContext.get())
                    .queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
                val option = IPhotoSimilar.PhotoSimilarOption()
                for (type in viewModel.types) {
                    option.addScanType(type)
                    Logger.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + viewModel.photoType + StringDecoder.decode("", "") + type
                    )
                }
                similar.setOption(option)
                similar.setUseCache(false)
                similar.setCacheExpireTime(1000L)
                similar.setCacheOccurTime(1000L)
                similar.registerUiCallback(viewModel.uiCallback)
                return similar
            }
            13 -> {
                val action = this.payload as String
                // Runs only when shouldShowPush is false. An unknown action is logged along with
                // the valid set and nothing is shown, while a known one is passed to
                // tryShowNotification. Either way the result is Unit.
                if (!PushManager.shouldShowPush(action)) {
                    val contains = PushActions.validActions.contains(action)
                    if (!contains) {
                        Logger.tag(PushManager.TAG)
                        Logger.warn(
                            StringDecoder.decode("", "") + action +
                                StringDecoder.decode("", "") + PushActions.validActions
                        )
                    }
                    if (contains) {
                        PushManager.tryShowNotification(action, "")
                    }
                }
                return Unit
            }
            // Returns whatever tryShowNotification returns for the message's action and text.
            14 -> return (this.payload as PushMessage).let { PushManager.tryShowNotification(it.action, it.message) }
            // Gives a read-only StateFlow view over the store's mutable state, so holders cannot
            // change it.
            15 -> return (this.payload as MviStore<*, *>).mutableState.asStateFlow()
            else -> return (this.payload as kotlin.time.TimeMark).elapsedNow()
        }
    }
}
