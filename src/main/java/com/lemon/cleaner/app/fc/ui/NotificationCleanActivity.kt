/*
 * Screen that shows pending notifications gathered in NotificationCache and moves the user to a
 * result page once none are left. Each time it resumes, and after each clean pass through proceed,
 * it checks whether the cache is empty: if so it opens the result page, and if not it shows the
 * list and the clean button. Pressing back with items still cached asks for confirmation in a
 * dialog. That dialog is held in a field so finish can close it. The toolbar menu item opens a
 * settings screen, and each path logs analytics with the launch source and extra.
 */
package com.lemon.cleaner.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.media3.common.v0_2

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.dialog.DialogParams
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.clean.ui.ResultDialogClickListener
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import app.adjust.Analytics
import app.notification.NotificationCache
import app.clean.result.BasePresenter
import app.clean.result.ResultPresenter
import storage.FileStore
import viewmodel.CleanViewModel

import binding.AiBinding

class NotificationCleanActivity : BaseFunctionActivity<AiBinding, CleanViewModel>() {

    /**
     * Set in onPrepareOptionsMenu; stays null until the menu is first prepared, or if the menu has
     * no b9 item.
     */
    @JvmField
    var cleanMenuItem: MenuItem? = null
    /**
     * Back-press confirmation dialog; kept so finish can dismiss it if it is still on screen.
     */
    var confirmDialog: CommonDialog? = null

    /**
     * Runs after the base class clean step; the flag stored below records that the feature has
     * been used at least once.
     */
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }

        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            source,
            extra
        )
        FileStore.putBoolean("key_user_is_used_notification_clean", null, true)
        // If notifications remain, the activity stays open so the list can still be handled; only
        // an empty cache leads on to the result page.
        if (NotificationCache.getInstance()!!.getNotifications().size > 0) {
            return
        }
        val count: Long = NotificationCache.getInstance()!!.getNotifications().size.toLong()
        openResultPage(count)
        finish()
    }

    /**
     * Boot time is wall-clock time minus time since boot: 1,000,000 ms now with 400,000 ms elapsed
     * gives 600,000 ms. The value is only logged here; callers ignore the return value.
     */
    fun getBootTimeMillis(): Long {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val bootTimeMillis: Long = currentTimeMillis - elapsedRealtime
        val text: String = bootTimeMillis.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTimeMillis,
            text
        )
        return bootTimeMillis
    }

    override fun finish() {
        super.finish()
        // super.finish runs first; dismissAllowingStateLoss avoids a state-loss error if the
        // activity has already saved its state.
        val dismiss: CommonDialog? = this.confirmDialog
        if (dismiss == null || !dismiss.isVisible) {
            return
        }
        this.confirmDialog!!.dismissAllowingStateLoss()
    }

    override fun onBackPressed() {
        val message: Message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // With nothing left to clean, back goes to MainActivity; otherwise the user must confirm
        // leaving.
        if (NotificationCache.getInstance()!!.getNotifications().isEmpty()) {
            startActivity(MainActivity.createIntent(this, StringDecoder.decode("", "")))
            super.onBackPressed()
        } else {
            // The dialog is only shown while the app is in the foreground and this activity is
            // alive, because showing a fragment dialog on a finishing activity can fail.
            if (AppUtils.getInstance().isForeground() && !isDestroyed() && !isFinishing()) {
                val builder: CommonDialog.Builder = CommonDialog.Builder()
                var title: String = this.getString(R.string.pd)
                val config: DialogParams = builder.config
                config.title = title
                title = this.getString(R.string.lk)
                config.message = title
                confirmDialog = builder.build()
                title = this.getString(R.string.jz)
                // Index 0 marks the cancel button and 1 the confirm button for the shared
                // listener.
                builder.setCancelButton(title, ResultDialogClickListener(this, 0))
                title = this.getString(R.string.jy)
                builder.setConfirmButton(title, ResultDialogClickListener(this, 1))
                StatisticsReporter.reportEventE(this)
                confirmDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    override fun onResume() {
        getBootTimeMillis()
        super.onResume()
        // This check runs on every resume, so returning from another screen after the cache has
        // emptied goes straight to the result page with a count of 0.
        if (NotificationCache.getInstance()!!.getNotifications().isEmpty()) {
            openResultPage(0L)
        } else {
            (this.binding as AiBinding).listLayout.setVisibility(View.VISIBLE)
            (this.binding as AiBinding).emptyLayout.setVisibility(View.GONE)
            (this.binding as AiBinding).btnClean.setVisibility(View.VISIBLE)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBootTimeMillis()

        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
        super.initView(savedInstanceState)
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun createModel(): CleanViewModel? {
        // No view model is created for this screen.
        return null
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return ResultPresenter(this)
    }

    /**
     * Returns false only once after a restore: the flag is cleared, so the next call returns true.
     */
    override fun isReady(): Boolean {
        if (!isRestored) {
            return true
        } else {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            isRestored = false
            return false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Looked up on every prepare pass, so the cached item and its icon stay in step with the
        // current menu.
        cleanMenuItem = menu.findItem(R.id.b9)
        val menuItem = this.cleanMenuItem
        if (menuItem != null) {
            menuItem.setIcon(R.mipmap.bl)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override val menuResId: Int
        get() = R.menu.e

    override fun getTitleRes(): Int {
        return R.string.pd
    }

    /**
     * Any other menu id is ignored; b9 logs an event and opens FeatureSwitchActivity with the same
     * source and extra.
     */
    override fun onMenuItemClick(id: Int) {
        if (id != R.id.b9) {
            return
        } else {
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                source,
                extra
            )
            FeatureSwitchActivity.start(this, source, extra)
        }
    }

    companion object {
        fun createIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, NotificationCleanActivity::class.java)
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a context that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            return intent
        }

        fun start(context: Context, source: String?, extra: String) {
            // The source is normalized before it reaches createIntent, and the extra is added on
            // top of the intent that createIntent builds.
            val intent = createIntent(context, StatisticsReporter.normalizeName(source))
            intent.putExtra(StringDecoder.decode("", ""), extra)
            context.startActivity(intent)
        }
    }
}
