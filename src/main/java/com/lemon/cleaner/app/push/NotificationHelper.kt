/*
 * Builds the system notification for a push message and decides what a tap on it opens. The
 * layouts are chosen by OS version and ROM, then filled by createRemoteViews with the message's
 * icon, title and body. The message action picks a destination activity, which is stacked between
 * MainActivity and SplashActivity into one PendingIntent; a delete broadcast carries the action,
 * origin and scene. Callers pass the returned builder's notification to notifyCompat, and can gate
 * the fullScreen flag on hasFullScreenIntentPermission.
 */
package com.lemon.cleaner.app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.SplashActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.batteryfunc.FuncConfigFactory
import com.lemon.cleaner.app.clean.ui.CleanActivity
import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity
import com.lemon.cleaner.app.fc.ui.ScanActivity
import com.lemon.cleaner.app.fc.ui.NotificationCleanActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoTypeActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoEntryActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoListActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.DeviceUtils
import com.lemon.cleaner.lib.utils.IconUtils
import com.lemon.cleaner.lib.log.Logger

object NotificationHelper {

    /**
     * Serves as the channel id when none is passed in and as the group key set in
     * buildNotification.
     */
    @JvmField
    val channelId = StringDecoder.decode("", "")

    @JvmField
    val channelName = StringDecoder.decode("", "")

    /**
     * Returns an unposted builder; both PendingIntents use PushActions.getNotificationId(action)
     * as request code, so with FLAG_UPDATE_CURRENT a later notification for the same action
     * refreshes the extras of the earlier PendingIntent instead of creating a new one.
     */
    @JvmStatic
    fun buildNotification(context: Context, pushMessage: PushMessage, channelId: String, scene: String, fullScreen: Boolean): NotificationCompat.Builder {
        val customViewLayout: Int
        // Collapsed layout is g1 only on API 28 to 30, excluding a compatible ROM on exactly API
        // 28; e.g. API 29 gives g1, API 31 gives g3, API 26 gives g3, and API 28 on such a ROM
        // gives g3.
        customViewLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && !(DeviceUtils.isCompatibleRomNew("")
                    && Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P)
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        ) {
            R.layout.g1
        } else {
            R.layout.g3
        }

        val bigCustomViewLayout: Int

        // Expanded layout is g3 only for a compatible ROM at API 27 or lower (e.g. API 26),
        // otherwise g1.
        bigCustomViewLayout = if (DeviceUtils.isCompatibleRomNew("") &&
            Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1
        ) {
            R.layout.g3
        } else {
            R.layout.g1
        }

        val remoteViews = createRemoteViews(context, customViewLayout, pushMessage)
        val bigRemoteViews = createRemoteViews(context, bigCustomViewLayout, pushMessage)

        val entrySource = StringDecoder.decode("", "")
        var intent: Intent? = null

        // MainActivity is the bottom of the launched stack; CLEAR_TASK with NEW_TASK replaces any
        // task the app already has, so Back from the opened pages ends at the main screen.
        val pool = ArrayList<Intent>().apply {
            add(MainActivity.createIntent(context, entrySource).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        val action = pushMessage.message
        // 旧的 action 映射为新的 action 后再选择跳转页面
        when (if (action == PushActions.EXTRA_SOURCE) PushActions.EXTRA_ACTION else action) {
            StringDecoder.decode("", "") -> {
                intent = CloudScanActivity.createIntent(context, "")
            }
            StringDecoder.decode("", "") -> {
                intent = FuncConfigFactory.getConfig(StringDecoder.decode("", "")).launcher.invoke(context, StringDecoder.decode("", ""), "")
            }
            StringDecoder.decode("", "") -> {
                intent = FuncConfigFactory.getConfig(StringDecoder.decode("", "")).launcher.invoke(
                    context,
                    StringDecoder.decode("", ""),
                    ""
                )
            }
            StringDecoder.decode("", "") -> {

                // The group for the clean page is read from prefs at build time, so it reflects
                // whatever was stored when the notification was made.
                val group = PushConfig.getPrefs().getString(StringDecoder.decode("", ""), "")!!
                val page = StringDecoder.decode("", "")
                intent = CleanActivity.createIntent(
                    context,
                    group,
                    page,
                    true
                )
            }
            StringDecoder.decode("", "") -> {
                intent = SimilarPhotoTypeActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                intent = SimilarPhotoEntryActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                val group = PushConfig.getPrefs().getString(StringDecoder.decode("", ""), "")!!
                val page = StringDecoder.decode("", "")
                intent = CleanActivity.createIntent(
                    context,
                    group,
                    page,
                    false
                )
            }
            StringDecoder.decode("", "") -> {
                intent = NotificationCleanActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                intent = RepeatFileActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                intent = NotificationCleanActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                val source = StringDecoder.decode("", "")
                intent = Intent(context, PhotoCompressActivity::class.java)
                // An intent started from a non-activity context needs NEW_TASK.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), source)
            }
            StringDecoder.decode("", "") -> {
                intent = ScanActivity.buildIntent(context, StringDecoder.decode("", ""), null, false)
            }
            StringDecoder.decode("", "") -> {
                intent = PhotoCompressActivity.createIntent(context, StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> {
                intent = SimilarPhotoListActivity.createIntent(context, StringDecoder.decode("", ""))
            }
        }
        // Tracking extras are attached only to the destination page, not to MainActivity or
        // SplashActivity.
        if (intent != null) {

            // Uses the raw action, not the mapped one, so a mapped legacy action is still reported
            // under its original value.
            val jkey = StringDecoder.decode("", "") + action
            val jkey1 = StringDecoder.decode("", "")
            val jkey3 = StringDecoder.decode("", "")
            val jkey5 = StringDecoder.decode("", "")

            val typeKey = StringDecoder.decode("", "")
            intent
                .putExtra(StringDecoder.decode("", ""), jkey)
                .putExtra(jkey1, action)
                .putExtra(jkey3, jkey5)
                .putExtra(typeKey, if (fullScreen) StringDecoder.decode("", "") else StringDecoder.decode("", ""))

            // 只有这些场景才带上 scene
            val eventList = listOf(
                PushEvent.SCREEN_ON, PushEvent.UNLOCK, PushEvent.CHARGING
            )

            // A scene is forwarded only when it equals the key of SCREEN_ON, UNLOCK or CHARGING;
            // any other scene, such as one from a timer, is sent as an empty string.
            intent.putExtra(
                StringDecoder.decode("", ""),
                if (eventList.any { it.key == scene }) scene else ""
            )
            pool.add(intent)
        }


        // getActivities shows the last intent on top, so SplashActivity opens first and Back
        // returns to the destination page, then to MainActivity.
        pool.add(SplashActivity.createIntent(context, entrySource, action))
        val contentIntent = PendingIntent.getActivities(context, PushActions.getNotificationId(action), pool.toTypedArray(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // 通知栏
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

        // 状态栏的模样
        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(bigRemoteViews)

        // 点击通知
        builder.setContentIntent(contentIntent)

        // Records whether the notification was shown full screen, for the dismissal broadcast.
        val from = if (fullScreen) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // 点击删除
        val pushClose = Intent(StringDecoder.decode("", ""))
        pushClose.putExtra(StringDecoder.decode("", ""), action)
        pushClose.putExtra(StringDecoder.decode("", ""), from)
        pushClose.putExtra(StringDecoder.decode("", ""), scene)
        // The same request code as the content intent does not clash, since broadcast and activity
        // PendingIntents are matched separately.
        val deleteIntent = PendingIntent.getBroadcast(context, PushActions.getNotificationId(action), pushClose, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(deleteIntent)
        builder.setSmallIcon(R.drawable.jd)

        // Every notification built here joins one group and none is a summary.
        builder.setGroup(channelId)

        builder.setGroupSummary(false)
        builder.setAutoCancel(true)
        // In full-screen mode the heads-up uses the g2 layout and the tap intent doubles as the
        // full-screen intent, so both open the same stack.
        if (fullScreen) {
            builder.setCustomHeadsUpContentView(createRemoteViews(context, R.layout.g2, pushMessage))
            builder.setFullScreenIntent(contentIntent, true)
        }

        // 显示时间
        builder.setWhen(System.currentTimeMillis())

        return builder
    }


    /**
     * Sets the icon from target.type as a drawable resource, then for one action overrides it with
     * the icon of the app whose package name is stored in prefs; finally fills title and body.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createRemoteViews(context: Context, layoutId: Int, message: PushMessage): RemoteViews {
        val views = RemoteViews(context.getPackageName(), layoutId)

        // icon
        // 标题
        // 副标题
        val target = message.target
        views.setImageViewResource(R.id.m1, target.type)
        if (message.message == StringDecoder.decode("", "")) {

            val source = PushConfig.getPrefs().getString(StringDecoder.decode("", ""), "")!!
            if (source.length > 0) {

                // 加载应用图标，失败时返回默认图
                val bitmap: Bitmap? = run {
                    // Any failure below ends in IconUtils.defaultBitmap(), which the caller then
                    // declines to set, leaving the resource icon in place.
                    if (TextUtils.isEmpty(source)) {
                        return@run IconUtils.defaultBitmap()
                    }
                    try {
                        var icon: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            IconUtils.getAppIcon(AppContext.context.packageManager, source)
                        } else {
                            (AppContext.context.packageManager.getApplicationIcon(source) as BitmapDrawable).bitmap
                        }
                        if (icon == null) {
                            return@run IconUtils.defaultBitmap()
                        }
                        // 139dp converted to pixels for the current screen, e.g. 417 px at density
                        // 3.0.
                        val size = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 139.0f,
                            AppContext.context.resources.displayMetrics
                        ).toInt()
                        val scaled = IconUtils.scale(icon, size, size)
                        // The scaled bitmap is copied as immutable; if scaling fails, the unscaled
                        // icon is kept.
                        if (scaled != null && !scaled.isRecycled) {
                            icon = scaled.copy(scaled.config, false)
                        }
                        if (icon != null && !icon.isRecycled) {
                            return@run icon
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        System.gc()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } catch (e: ExceptionInInitializerError) {
                        e.printStackTrace()
                    }
                    IconUtils.defaultBitmap()
                }
                // 默认图时不设置位图
                if (bitmap !== IconUtils.defaultBitmap()) views.setImageViewBitmap(R.id.m1, bitmap)
            }
        }

        // The title may contain HTML markup and is rendered styled; the body is set as plain text.
        val title = HtmlCompat.fromHtml(target.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        views.setTextViewText(R.id.z_, title)
        views.setTextViewText(R.id.z9, target.body)

        return views
    }

    /**
     * From API 26 the notification is posted only if the checked permission is granted, otherwise
     * it is dropped without notice; below API 26 it is always posted. Posting reuses the id, so a
     * notification already shown under that id is replaced.
     */
    @JvmStatic
    fun notifyCompat(context: Context, id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ContextCompat.checkSelfPermission(context, StringDecoder.decode(
                "",
                ""
            )) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(id, notification)
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }


    /**
     * Returns false whenever push is disabled; on API 34 and above it also requires
     * NotificationManager.canUseFullScreenIntent(), while on older versions an enabled push always
     * returns true.
     */
    @JvmStatic
    fun hasFullScreenIntentPermission(): Boolean {
        if (!PushConfig.isPushEnabled()) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val manager = AppContext.get().getSystemService(NotificationManager::class.java)
            if (!manager.canUseFullScreenIntent()) {
                Logger.channel.log(com.applovin.mediation.adapters.a_2.j("", "", Logger.channel, "", ""))
                return false
            }
            Logger.channel.log(com.applovin.mediation.adapters.a_2.j("", "", Logger.channel, "", ""))
        } else {
            Logger.channel.log(com.applovin.mediation.adapters.a_2.j("", "", Logger.channel, "", ""))
        }
        return true
    }


}
