/*
 * Shows the page reached after a clean, opened through the companion's createIntent or start with
 * a source and a junk size. On creation it reads its extras and sends analytics and push-report
 * events. It then either shows a two-button dialog or runs the negative BindingProvider straight
 * away, depending on a FileStore flag. Back navigation also opens MainActivity.
 */
package com.lemon.cleaner.app.fc.ui

import app.adjust.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.base.BaseBindingActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BindingProvider
import com.lemon.cleaner.app.clean.ui.ConfirmClickListener
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.push.PushReporter
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppContext
import binding.B2Binding
import storage.FileStore

class CleanFinishActivity : BaseBindingActivity<B2Binding>() {

    override fun getLayoutId(): Int = R.layout.b2

    override fun getTitleRes(): Int = R.string.a7

    override fun onBackPressed() {
        com.applovin.mediation.adapters.a_2.u("","","","",72000);
        super.onBackPressed()
        // Started after super.onBackPressed, so the main screen opens as this page is left.
        startActivity(MainActivity.createIntent(this, StringDecoder.decode("", "")))
    }

    companion object Launcher {
        fun createIntent(context: Context, source: String, junkSize: String): Intent {
            val intent = Intent(context, CleanFinishActivity::class.java)
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK when starting from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), junkSize)
            // The source is stored after StatisticsReporter.normalizeName rather than as passed.
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            return intent
        }

        @JvmStatic
        fun start(context: Context, source: String, junkSize: String) {
            context.startActivity(createIntent(context, source, junkSize))
        }
    }

    @JvmField
    val lazyHelper = lazy(BindingProvider(this, 2))

    /** The app this page acts on, as its launcher gave it. */
    @JvmField
    var packageName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        var message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        initToolbar()
        // Stays null when the intent has no such extra.
        packageName = intent.getStringExtra(StringDecoder.decode("", ""))
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        }
        val token = intent.getStringExtra(StringDecoder.decode("", ""))
        // Push reporting runs only for a non-blank token. A missing notification id falls back to
        // a decoded default, and a missing payload becomes an empty string.
        if (!token.isNullOrBlank()) {
            val notificationId = intent.getStringExtra(StringDecoder.decode("", ""))
            val source = notificationId ?: StringDecoder.decode("", "")
            val payload = intent.getStringExtra(StringDecoder.decode("", ""));
            val data = if (payload != null) payload else ""
            PushReporter.reportEvent(
                StringDecoder.decode("", ""), token,
                source, data
            )
        }
        val pageSource = source
        val manager = supportFragmentManager
        // Both dialog outcomes are BindingProvider callbacks that differ only by their number.
        // Negative (1) is also the path taken when no dialog is shown.
        val positive = BindingProvider(this, 0)
        val negative = BindingProvider(this, 1)
        // When the flag is false, the negative callback runs at once, the same one the cancel
        // button would trigger.
        if (FileStore.getBoolean("", null, true)) {
            val builder = CommonDialog.Builder()
            val title = AppContext.get().getString(R.string.r8)
            builder.config.title = title
            val describe = AppContext.get().getString(R.string.r6)
            builder.config.message = describe
            // With cancelable false, the dialog can only be left through one of its two buttons.
            builder.config.cancelable = false
            // Built before the buttons are set because each ConfirmClickListener takes the dialog
            // as an argument.
            val dialog = builder.build()
            val feedBackText = AppContext.get().getString(R.string.r5)
            // Cancel passes the negative provider with 0, and confirm passes the positive provider
            // with 1, both with the page source.
            builder.setCancelButton(feedBackText, ConfirmClickListener(dialog, negative, pageSource, 0))
            val goodText = AppContext.get().getString(R.string.r7)
            builder.setConfirmButton(goodText, ConfirmClickListener(dialog, positive, pageSource, 1))
            dialog.show(manager, StringDecoder.decode("", ""))
            com.applovin.mediation.adapters.a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), pageSource)
        } else {
            negative.invoke()
        }
    }
}
