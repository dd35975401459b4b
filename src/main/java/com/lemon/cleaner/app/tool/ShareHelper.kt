/*
 * Builds a list of share targets and sends a share intent with an email recipient and a
 * device-info report to the one the user picks. queryShareTargets asks the PackageManager for
 * activities matching an intent, keeps those whose package is in knownPackages or ends with a
 * given suffix, drops two packages unless the activity class name ends with a given suffix, and
 * turns each kept match into a GridItem. The companion holds a lazily created singleton, the five
 * known package names added in its init block, and a deviceInfo text built once when the companion
 * is first initialized. share launches an explicit intent to the chosen item's package and class,
 * carrying emailRecipient and deviceInfo.
 */
package com.lemon.cleaner.app.tool

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.h_2
import android.text.TextUtils
import android.view.WindowManager
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.AppConfig
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.DeviceUtils
import com.lemon.cleaner.lib.utils.MemoryUtils
import com.lemon.cleaner.lib.utils.StorageUtils
import format.SizeFormat
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale
import app.model.GridItem

class ShareHelper {
    /**
     * Reused across calls: queryShareTargets clears and refills this same list and returns it, so
     * a list returned earlier changes when the method runs again.
     */
    @JvmField
    val shareTargets = ArrayList<GridItem>()
    fun queryShareTargets(): ArrayList<GridItem> {
        shareTargets.clear()
        val pm = AppContext.context.packageManager
        // The action and MIME type of this intent decide which activities the query returns; flags
        // 0 applies no extra matching filter.
        val filter = Intent(StringDecoder.decode("", ""), null)
        filter.type = StringDecoder.decode("", "")
        val resolveInfos = pm.queryIntentActivities(filter, 0)
        for (i in resolveInfos.indices) {
            val resolveInfo = resolveInfos[i]

            // Computed once per match and reused both to decide inclusion and as the item's known
            // flag.
            val isKnown = knownPackages.contains(resolveInfo.activityInfo.packageName)

            if (isKnown || resolveInfo.activityInfo.packageName.endsWith(StringDecoder.decode("", ""))) {
                // The first of two exclusion rules: a match from this package is kept only when
                // its activity class name ends with the given suffix.
                if (TextUtils.equals(resolveInfo.activityInfo.packageName, StringDecoder.decode("", ""))
                    && !resolveInfo.activityInfo.name.endsWith(StringDecoder.decode("", ""))
                ) {
                    continue
                }
                // The second exclusion rule works the same way for another package.
                if (TextUtils.equals(resolveInfo.activityInfo.packageName, StringDecoder.decode("", ""))
                    && !resolveInfo.activityInfo.name.endsWith(StringDecoder.decode("", ""))
                ) {
                    continue
                }
                val item = GridItem()
                item.label = resolveInfo.loadLabel(pm).toString()
                item.icon = resolveInfo.loadIcon(pm)
                val info = resolveInfo.activityInfo
                item.packageName = info.packageName
                item.className = info.name
                item.known = isKnown
                shareTargets.add(item)
            }
        }

        // The comparator is applied only with three or more items; with one or two, the order from
        // queryIntentActivities is kept.
        if (shareTargets.size > 2) {
            Collections.sort(shareTargets, BooleanFirstComparator())
        }

        return shareTargets
    }

    companion object {
        @JvmField
        val emailRecipient = StringDecoder.decode("", "")

        /**
         * Volatile so that a fully constructed instance assigned inside the lock is seen by
         * threads that read it outside the lock.
         */
        @Volatile
        @JvmField
        var sInstance: ShareHelper? = null

        @JvmField
        val knownPackages = ArrayList<String>(5)

        /**
         * Built once, when the companion is first initialized, so storage, memory and version
         * values are those of that moment for the rest of the process.
         */
        @JvmField
        val deviceInfo: String = run {
            val buf = StringBuffer()
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.BRAND))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.MODEL))
            val storageFormat = StringDecoder.decode("", "")
            val totalSizeText = StorageUtils.totalSizeText()
            val availableSize = StorageUtils.availableSize()
            val numberFormat: NumberFormat = SizeFormat.numberFormat
            // Small values are printed as they are, larger ones divided by 1000
            val availableSizeText = if (availableSize == 0L) {
                ""
            } else if (availableSize / 1000 < 1L) {
                availableSize.toString() + StringDecoder.decode("", "")
            } else {
                String.format(StringDecoder.decode("", ""), availableSize / 1000.0f) + StringDecoder.decode("", "")
            }
            buf.append(String.format(Locale.ENGLISH, storageFormat, totalSizeText, availableSizeText))
            val memoryFormat = StringDecoder.decode("", "")
            val totalMemory = MemoryUtils.totalMemory()
            // Three ranges: below 768, from 768 to 1023 empty text, and from 1024 upward the value
            // divided by 1024 as a float, e.g. 2048 gives 2.0.
            val totalMemoryText = if (totalMemory < 768) {
                h_2.d(totalMemory, "")
            } else if (totalMemory < 1024) {
                ""
            } else {
                String.format("", totalMemory / 1024.0f)
            }
            buf.append(String.format(Locale.ENGLISH, memoryFormat, totalMemoryText))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), MemoryUtils.totalMemory()))
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode("", ""),
                        (AppContext.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height,
                        (AppContext.context!!.getSystemService("window") as WindowManager).defaultDisplay.width
                    )
                )
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), AppConfig.channel))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), AppConfig.buildId))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.VERSION.RELEASE))
            val appFormat = StringDecoder.decode("", "")
            val labelPackageName = StringDecoder.decode("", "")
            // Any failure to find the application is logged and yields null, which is then passed
            // to the format call.
            val applicationName: String? = try {
                val applicationInfo = AppContext.context.packageManager.getApplicationInfo(labelPackageName, 0)
                AppContext.context.packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                Logger.log("TAG_AppUtils", "getApplicationName: " + e.toString())
                null
            }
            // Starts as empty text and stays so if the lookup throws or returns no package info;
            // any Throwable is caught here.
            var versionName: String? = ""
            try {
                val context = AppContext.context
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName
                }
            } catch (e: Throwable) {
                Logger.log(Logger.LogLevel.WARN, null, null, e)
            }
            val context = AppContext.context
            // Only NameNotFoundException is caught; in that case the code falls back to 0.
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
            buf.append(String.format(Locale.ENGLISH, appFormat, applicationName, versionName, versionCode))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), DeviceUtils.kernelVersion()))
            buf.toString()
        }

        @JvmStatic
        val instance: ShareHelper
            get() {
                // Double-checked locking: the outer check avoids locking once the instance exists,
                // and the inner check stops two threads that both saw null from each creating one.
                if (sInstance == null) {
                    synchronized(ShareHelper::class.java) {
                        if (sInstance == null) {
                            sInstance = ShareHelper()
                        }
                    }
                }
                return sInstance!!
            }

        /**
         * Runs after the property initializers above, filling knownPackages with five entries
         * before queryShareTargets can read it through the companion.
         */
        init {
            ShareHelper.knownPackages.add(StringDecoder.decode("", ""))
            ShareHelper.knownPackages.add(StringDecoder.decode("", ""))
            ShareHelper.knownPackages.add(StringDecoder.decode("", ""))
            ShareHelper.knownPackages.add(StringDecoder.decode("", ""))
            ShareHelper.knownPackages.add(StringDecoder.decode("", ""))
        }

        @JvmStatic
        fun share(item: GridItem?) {
            // A null item does nothing.
            if (item == null) {
                return
            }
            val instance = ShareHelper.instance
            val targets = ArrayList<Parcelable>()
            instance.javaClass
            // The intent is built and started only when the item's package is reported installed;
            // otherwise the call returns without effect.
            if (AdsUtils.isPackageInstalled(item.packageName)) {
                val sendIntent: Intent
                if (targets.size > 1) {
                    sendIntent = Intent(StringDecoder.decode("", ""))
                    sendIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), targets)
                } else if (targets.size == 1) {
                    sendIntent = Intent(StringDecoder.decode("", ""))
                    sendIntent.putExtra(StringDecoder.decode("", ""), targets[0])
                } else {
                    sendIntent = Intent(StringDecoder.decode("", ""))
                }

                sendIntent.type = StringDecoder.decode("", "")
                sendIntent.type = StringDecoder.decode("", "")
                sendIntent.putExtra(StringDecoder.decode("", ""), arrayOf(emailRecipient))
                // Targets exactly the activity the user picked, so no chooser appears and no other
                // app receives the intent.
                sendIntent.component = ComponentName(item.packageName, item.className)
                sendIntent.setClassName(item.packageName, item.className)
                sendIntent.putExtra(StringDecoder.decode("", ""), "" + deviceInfo)
                // Needed because the activity is started from AppContext.context rather than an
                // Activity, and Android requires a new task in that case.
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Launch failures are printed and not rethrown, so the caller gets no sign that
                // sharing failed.
                try {
                    AppContext.context.startActivity(sendIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
