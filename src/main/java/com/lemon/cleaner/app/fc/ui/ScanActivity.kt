/*
 * Runs a timed scan screen backed by a JunkViewModel and a JunkCleanPresenter. proceed stores the
 * target package from the intent on the model and resumes the presenter. It then starts the
 * loading and content animations and posts a TimeoutRunnable after a random delay. When that
 * runnable fires it sets timeUp and finishes the screen, and until then back presses open a
 * confirm dialog instead of leaving. onDestroy cancels the pending timeout and releases the
 * presenter. buildIntent assembles the launch intent without starting it.
 */
package com.lemon.cleaner.app.fc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.clean.result.BasePresenter
import app.clean.result.JunkCleanPresenter
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.lemon.clean.antivirus.luckygo.R
import app.clean.result.ActionClickListener
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import viewmodel.CleanViewModel
import viewmodel.JunkViewModel
import binding.A8Binding
import java.util.Random

class ScanActivity : BaseFunctionActivity<A8Binding, CleanViewModel>() {
    @JvmField
    var timeUp = false

    /**
     * Before the timeout, back never closes the screen. It shows the dialog only when the
     * presenter is a JunkCleanPresenter with a binding and a live activity; otherwise the press is
     * silently consumed.
     */
    override fun onBackPressed() {
        buildReportIntent()
        reportScanEvent()
        if (!timeUp) {
            if (resourceHolder is JunkCleanPresenter) {
                val presenter = resourceHolder as JunkCleanPresenter
                if (!presenter.hasBinding()) {
                    return
                }
                val activity = presenter.activity
                if (activity == null || activity.isFinishing) {
                    return
                }

                val builder: CommonDialog.Builder = CommonDialog.Builder()

                builder.config.title = activity.getString(R.string.p_)
                builder.config.message = activity.getString(R.string.ll)

                presenter.dialog = builder.build()

                // Cancel passes 0 and confirm passes 1 to the same ActionClickListener class on
                // the presenter.
                builder.setCancelButton(activity.getString(R.string.jz), ActionClickListener(presenter, 0))
                builder.setConfirmButton(activity.getString(R.string.jy), ActionClickListener(presenter, 1))
                StatisticsReporter.reportEventE(activity)
                presenter.dialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                return
            }
        } else {
            super.onBackPressed()
        }
    }

    @JvmField
    var timeoutTask: TimeoutRunnable? = null

    override fun proceed() {
        super.proceed()
        model!! as JunkViewModel
        val path: String? = intent.getStringExtra(EXTRA_KEY_PATH)
        (model!! as JunkViewModel).targetPackage = path

        resourceHolder!!.onResume()
        // Random delay between 5000 and 8000 ms
        val stopTime = Random().nextInt(8000) % 3001 + 5000
        val timeoutTask = TimeoutRunnable()
        // The runnable is kept in a field so onDestroy can remove it from the main handler.
        this.timeoutTask = timeoutTask
        (binding!! as A8Binding).loadingView.playAnimation()
        val animation = AnimationUtils.loadAnimation(this,R.anim.m)
        (binding!! as A8Binding).contentView.startAnimation(animation)
        ThreadUtils.postDelayed(this.timeoutTask!!, stopTime.toLong())
    }
    override fun createModel(): CleanViewModel {
        return JunkViewModel()
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return JunkCleanPresenter(this)
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onDestroy() {
        buildReportIntent()
        // Removing the callback keeps a pending timeout from running after destroy, and run also
        // checks isDestroyed in case it already fired.
        timeoutTask?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
        resourceHolder?.release()
        super.onDestroy()
    }

    inner class TimeoutRunnable : Runnable {
        override fun run() {
            // timeUp is set before the destroyed check, so from this point back presses fall
            // through to super.onBackPressed.
            timeUp = true
            if (isDestroyed) {
                return
            }
            finishWithTimeout(0L)
        }
    }

    override fun getLayoutId(): Int = R.layout.a8
    override fun getTitleRes(): Int = R.string.p_

    fun buildReportIntent(): Intent {
        return Intent("com.lemon.cleaner.app.intent").also {
            it.putExtra("context", "com.lemon.cleaner.app")
            it.putExtra("index", 72000)
        }
    }
    /**
     * The page key depends only on fromSettings, which initView sets from the intent.
     */
    override fun getPageKey(): String = if (fromSettings) StringDecoder.decode("", "") else StringDecoder.decode("", "")

    override fun initView(savedInstanceState: Bundle?) {
        buildReportIntent()
        // The flag is read before super.initView so that getPageKey returns the launch value from
        // that point on.
        fromSettings =
            intent.getBooleanExtra(EXTRA_KEY_FLAG, false)
        super.initView(savedInstanceState)
    }

    @JvmField
    var fromSettings = false

    companion object {
        /**
         * The path key is read in proceed and the flag key in initView, both from the launching
         * intent.
         */
        @JvmField
        val EXTRA_KEY_PATH: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_KEY_FLAG: String = StringDecoder.decode("", "")

        fun buildIntent(context: Context?, source: String?, path: String?, fromSettings: Boolean): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            // Any context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK, including
            // a plain Activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), path)
            intent.putExtra(StringDecoder.decode("", ""), source)
            intent.putExtra(StringDecoder.decode("", ""), fromSettings)
            return intent
        }
    }
}
