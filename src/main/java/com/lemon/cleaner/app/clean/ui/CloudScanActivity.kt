/*
 * Runs a scan screen whose CloudScanPresenter reports through ScanCallback, which writes tips,
 * progress and a result flag into ScanViewModel LiveData that initView binds to the layout.
 * initView registers those observers and resets progress to 0 before calling the presenter's
 * onResume. Pressing back shows a confirmation dialog unless exitAllowed is set.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.media3.common.v0_2
import app.adjust.Analytics
import app.clean.result.BasePresenter
import app.clean.result.CloudScanPresenter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.tool.StatisticsReporter
import viewmodel.CleanViewModel
import viewmodel.ScanViewModel
import lorvovio.ScanListener
import binding.A7Binding

class CloudScanActivity : BaseFunctionActivity<A7Binding, CleanViewModel>() {

	/**
	 * Exit confirmation created by onBackPressed; finish dismisses and clears it if it is still
	 * visible.
	 */
	@JvmField
	var confirmDialog: CommonDialog? = null

	/**
	 * When true, back press skips the dialog and runs the default behaviour.
	 */
	@JvmField
	var exitAllowed: Boolean = false

	override fun finish() {
		super.finish()
		// dismissAllowingStateLoss avoids the exception a plain dismiss can throw once state has
		// been saved.
		if (confirmDialog?.isVisible == true) {
			confirmDialog!!.dismissAllowingStateLoss()
			confirmDialog = null
		}
	}


	override fun onBackPressed() {
		com.applovin.mediation.adapters.a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
		reportScanEvent()
		if (exitAllowed) {
			super.onBackPressed()
			return
		}
		// No dialog is built once the activity is finishing.
		if (isFinishing) {
			return
		}
		// Ask for confirmation before leaving the scan
		val builder = CommonDialog.Builder().apply {
			config.title = getString(R.string.a7)
			config.message = getString(R.string.ll)
		}
		confirmDialog = builder.build()
		builder.apply {
			// Both buttons share ScanExitClickListener, told apart by index 0 for cancel and 1 for
			// confirm.
			setCancelButton(getString(R.string.jz), ScanExitClickListener(this@CloudScanActivity, 0))
			setConfirmButton(getString(R.string.jy), ScanExitClickListener(this@CloudScanActivity, 1))
		}

		StatisticsReporter.reportEventE(this)

		confirmDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))

	}

	override fun getPageKey(): String {
		return StringDecoder.decode("", "")
	}

	/**
	 * Must stay a ScanViewModel: every use of model in this activity casts to it.
	 */
	override fun createModel(): CleanViewModel {
		return ScanViewModel()
	}

	override fun isAdEnabled(): Boolean {
		return false
	}

	/**
	 * The flag extra defaults to true when the intent lacks it.
	 */
	override fun createResourceHolder(): BasePresenter<*> {
		return CloudScanPresenter(
			this,
			ScanCallback(),
			intent.getBooleanExtra(EXTRA_FLAG, true)
		)
	}

	override fun initView(savedInstanceState: Bundle?) {
		val message = Message.obtain().apply {
			obj = "com.lemon.cleaner.app"
			what = com.applovin.mediation.adapters.a_2.c(100000)
		}
		Handler(Looper.getMainLooper()).sendMessage(message)
		if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
			v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
		}
		// model and binding are used only after super.initView has run.
		super.initView(savedInstanceState)

		(model!! as ScanViewModel).tips.observe(this, CallbackObserver { t: CharSequence ->
			binding!!.scanningTips.text = t
		})
		(model!! as ScanViewModel).progress.observe(this, CallbackObserver { i: Int ->
			binding!!.progress.progress = i
		})
		(model!! as ScanViewModel).resultReady.observe(this, CallbackObserver(BindingUpdateHandler(this, 2)))
		(model!! as ScanViewModel).progress.value = 0
		// Comes after the observers are registered so values pushed through ScanCallback reach the
		// views.
		resourceHolder!!.onResume()
	}

	override fun getLayoutId(): Int {
		return R.layout.a7
	}

	override fun getTitleRes(): Int {
		return R.string.a7
	}

	companion object {
		@JvmField
		val EXTRA_FLAG = StringDecoder.decode("", "")

		/** The scan screen's intent from any context (a notification, a receiver): [source] as its entrance. */
		@JvmStatic
		fun createIntent(context: android.content.Context, source: String?): Intent {
			val intent = Intent(context, CloudScanActivity::class.java)
			// A non-activity context has no task to launch into, so NEW_TASK is needed there.
			if (context !is android.app.Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			intent.putExtra(StringDecoder.decode("", ""), source)
			return intent
		}

		@JvmStatic
		fun start(activity: MonApplicationSettingActivity, pageKey: String?, source: String, flag: Boolean) {
			val intent: Intent = Intent(activity, CloudScanActivity::class.java).apply {
				putExtra(StringDecoder.decode("", ""), source)
				putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(pageKey))
				putExtra(StringDecoder.decode("", ""), flag)
			}
			activity.startActivity(intent)
		}
	}

	/**
	 * Listener given to the presenter; it writes scan state into ScanViewModel LiveData rendered
	 * by the observers in initView.
	 */
	inner class ScanCallback : ScanListener {

		/**
		 * The bar shows totalCount and currentCount is ignored, so onCountUpdate(40, 10) sets
		 * progress to 40.
		 */
		override fun onCountUpdate(totalCount: Int, currentCount: Int) {
			(model!! as ScanViewModel).progress.value = totalCount
			(model!! as ScanViewModel).tips.value = getString(R.string.os)
		}

		override fun onScanStart() {
		}

		override fun onResult(results: List<BaseVirusItem>) {
			// resultReady is set to true even for an empty list, so an empty scan still reaches
			// the result observer.
			if (results.isNotEmpty()) {
				(resourceHolder as CloudScanPresenter).results.addAll(results)
			}
			(model!! as ScanViewModel).resultReady.value = true
		}
	}
}
