/*
 * Shows a settings screen whose notification switch reflects two conditions at once: whether the
 * system allows notifications and whether PushConfig says push should be sent. onCreate sets the
 * switch's starting state and attaches click listeners to the switch and to several rows, each
 * tagged with its own index. When a result with request code 1005 comes back, the push state is
 * recomputed, shown and saved. postMainMessage runs before the super call of both lifecycle
 * callbacks. The companion's start builds the launching intent.
 */
package com.lemon.cleaner.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View

import androidx.media3.common.v0_2

import app.adjust.Analytics
import app.base.BaseBindingActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.push.PushConfig
import binding.AxBinding
import app.notification.PermissionDialogManager
import storage.FileStore

class MonApplicationSettingActivity : BaseBindingActivity<AxBinding>() {
    override fun getLayoutId(): Int = R.layout.ax

    override fun getTitleRes(): Int = R.string.ps

    override fun initView(bundle: Bundle?) {
        // Computes the gap between wall-clock time and time since boot, e.g. currentTimeMillis
        // 1,000,000 and elapsedRealtime 400,000 give startDiff 600,000. It passes all three
        // values, plus startDiff as text, to the a_2 calls.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val startDiff = currentTimeMillis - elapsedRealtime
        com.applovin.mediation.adapters.a_2.w(com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime), ' ', startDiff, startDiff.toString())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        postMainMessage()
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 1005 is handled. Push counts as on only when notifications are enabled
        // and shouldSendPush is true, so permission granted but push disabled still stores false.
        if (requestCode == 1005) {
            val isNotificationEnabled = PermissionDialogManager.isNotificationEnabled()
            val pushOn = isNotificationEnabled && PushConfig.shouldSendPush()
            // The !! throws if the binding is not yet set, so this relies on the base class having
            // inflated the layout.
            this.binding!!.notificationSwitch.updateSelection(pushOn, true)
            FileStore.putBoolean(StringDecoder.decode("", ""), PushConfig.PREFS_NAME, pushOn)
        }
    }

    override fun isReady(): Boolean = false

    public override fun onCreate(bundle: Bundle?) {
        postMainMessage()
        super.onCreate(bundle)
        val isNotificationEnabled = PermissionDialogManager.isNotificationEnabled()
        // Without notification permission the switch is forced off whatever the push setting is;
        // with permission it mirrors shouldSendPush.
        if (!isNotificationEnabled) {
            this.binding!!.notificationSwitch.setSwitcherSelectedStatus(false)
        } else {
            this.binding!!.notificationSwitch.updateSelection(PushConfig.shouldSendPush(), true)
        }
        // Each h_2 listener gets a distinct index from 0 to 5, one per control.
        this.binding!!.notificationSwitch.setSwitcherClickListener(h_2(this, 0))
        // The divider is hidden together with the switch, and this is checked only once, after the
        // switch's initial setup.
        if (this.binding!!.notificationSwitch.getVisibility() == View.GONE) {
            this.binding!!.notificationDivider.setVisibility(View.GONE)
        }
        this.binding!!.firstRow.setSwitcherRootClickListener(h_2(this, 1))
        this.binding!!.secondRow.setSwitcherRootClickListener(h_2(this, 2))
        this.binding!!.thirdRow.setSwitcherRootClickListener(h_2(this, 3))
        this.binding!!.fourthRow.setSwitcherRootClickListener(h_2(this, 4))
        // optionalRow shows only when Constants.enabled is set, but its listener is attached
        // either way.
        this.binding!!.optionalRow.setVisibility(if (Constants.enabled) View.VISIBLE else View.GONE)
        this.binding!!.optionalRow.setSwitcherRootClickListener(h_2(this, 5))
        v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
    }

    fun postMainMessage() {
        // Message.obtain reuses a pooled message, and the new Handler on the main looper
        // dispatches it on the main thread.
        val obtain = Message.obtain()
        obtain.obj = ""
        obtain.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(obtain)
    }

    companion object Launcher {
        /**
         * str is stored as an extra and may be null. Contexts that are not an Activity need
         * FLAG_ACTIVITY_NEW_TASK, because startActivity from such a context throws without it.
         */
        fun start(context: Context, str: String?) {
            val intent = Intent(context, MonApplicationSettingActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), str)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
