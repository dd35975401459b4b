/*
 * Shows duplicate files in a tree list, asks for confirmation before acting on a tapped file, and
 * asks before leaving the screen. proceed builds the RepeatFileAdapter and TreeViewHelper,
 * attaches the adapter to the layout's tree view, resumes the presenter and starts the progress
 * animation. The RepeatFileCleanPresenter made in createResourceHolder holds the scan and clear
 * state, the selected size and both dialogs, and the activity reads that state back in isReady,
 * onBackPressed, onItemClick and updateSizeText. resourceHolder and binding are dereferenced with
 * !!, so both must exist before proceed runs.
 */
package com.lemon.cleaner.app.clean.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.cusview.TreeViewHelper
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.adapter.RepeatFileAdapter
import com.lemon.cleaner.app.main.adapter.RepeatFileItem
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import cleaner.locale.SizeFormatter
import app.base.ClickDispatcher
import app.clean.result.RepeatFileClickListener
import app.clean.result.BasePresenter
import app.clean.result.RepeatFileDialogKeyListener
import app.clean.result.RepeatFileCleanPresenter
import viewmodel.CleanViewModel
import viewmodel.RepeatFileViewModel
import binding.AlBinding

/**
 * Activity for cleaning duplicate files.
 */
class RepeatFileActivity : BaseFunctionActivity<AlBinding, CleanViewModel>(), RepeatFileAdapter.ItemClickListener {

    /**
     * Stays null until proceed runs; this activity is registered as its click listener there.
     */
    @JvmField
    var adapter: RepeatFileAdapter? = null
    /**
     * Created in proceed; its recyclerView is the list that receives the adapter.
     */
    @JvmField
    var treeHelper: TreeViewHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.al
    }

    override fun createModel(): CleanViewModel {
        // Returns a RepeatFileViewModel through the CleanViewModel base type; NewInstanceFactory
        // builds it with its no-argument constructor.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[RepeatFileViewModel::class.java]
    }

    override fun getTitleRes(): Int {
        return R.string.pg
    }

    override fun initView(savedInstanceState: Bundle?) {
        notifyUpdate()
        super.initView(savedInstanceState)
    }

    override fun proceed() {
        super.proceed()
        adapter = RepeatFileAdapter(this)
        adapter!!.clickListener = this
        val helper = TreeViewHelper(this)
        treeHelper = helper
        val treeView = binding!!.contentLayout.treeView
        // Keep the current view unless a new one is available
        if (helper.recyclerView == null || treeView != null) {
            helper.recyclerView = treeView
        }
        // The depth limit is set before the adapter is attached, so the tree is configured before
        // any items are bound.
        treeHelper!!.recyclerView.setMaxDepth(2)
        treeHelper!!.recyclerView.setAdapter(adapter)
        resourceHolder!!.onResume()
        binding!!.progressView.playAnimation()
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return RepeatFileCleanPresenter(this)
    }

    override fun getAdContainer(): ViewGroup? {
        return binding!!.adContainer
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Returns false while the presenter is clearing or scanning, or once after a restore: for
     * example clearing false and isRestored true gives false and resets the flag, so the next call
     * gives true. If resourceHolder is not a RepeatFileCleanPresenter, clearing stays false.
     */
    override fun isReady(): Boolean {
        var clearing = false
        val presenter = resourceHolder as? RepeatFileCleanPresenter
        if (presenter != null) {
            clearing = presenter.repeatFileClear!!.isClearing()
                    || presenter.repeatFileClear!!.isScanning()
        }
        val isReady = !clearing && !isRestored
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + clearing + StringDecoder.decode("", "") + isRestored
        )
        if (!isReady) Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (isRestored) isRestored = false
        return isReady
    }

    /**
     * super.onBackPressed is never called, so Back only shows the exit dialog and leaving relies
     * on its buttons. isClickAllowed throttles repeated presses, and the dialog appears only while
     * the presenter has a binding and its activity is not finishing.
     */
    override fun onBackPressed() {
        notifyUpdate()
        if (AppUtils.getInstance().isClickAllowed()) {
            reportScanEvent()
            val presenter = resourceHolder as? RepeatFileCleanPresenter
            if (presenter != null && presenter.hasBinding()) {
                val activity = presenter.activity
                if (activity != null && !activity.isFinishing) {
                    val dialog = CommonDialog.Builder()
                    val title = activity.getString(R.string.pg)
                    dialog.config.title = title
                    val finished = presenter.scanFinished
                    // The message depends on whether the scan has finished.
                    val exitMessage = activity.getString(if (finished) R.string.lk else R.string.ll)
                    dialog.config.message = exitMessage
                    presenter.exitDialog = dialog.build()
                    dialog.setCancelButton(
                        activity.getString(R.string.jz),
                        RepeatFileClickListener(presenter, 5)
                    )
                    dialog.setConfirmButton(
                        activity.getString(R.string.jy),
                        RepeatFileClickListener(presenter, 6)
                    )
                    StatisticsReporter.reportEventE(activity)
                    val exitDialog = presenter.exitDialog!!
                    val supportFragmentManager = activity.getSupportFragmentManager()
                    val tag = StringDecoder.decode("", "")
                    exitDialog.show(supportFragmentManager, tag)
                }
            }
        }
    }

    /**
     * presenter.confirmDialog works as a guard, so a tap is ignored while a previous dialog is
     * still set. The dialog shows the file name as title, the path as negative text and the
     * formatted size as positive text. It cannot be cancelled by touch or Back, so only its
     * buttons and key listener can close it.
     */
    override fun onItemClick(item: RepeatFileItem) {
        val presenter = resourceHolder as? RepeatFileCleanPresenter
        if (presenter != null && presenter.hasBinding()) {
            val activity = presenter.activity
            if (activity != null && !activity.isFinishing && presenter.confirmDialog == null) {
                val builder = CommonDialog.Builder()
                val info = item.info
                builder.config.title = info.filename
                builder.config.negativeText = info.path
                val fileSizeString = SizeFormatter.formatSize(info.size)
                builder.config.positiveText = fileSizeString
                presenter.confirmDialog = builder.build()
                presenter.confirmDialog!!.setCancelable(false)
                builder.setCancelButton(
                    activity.getString(R.string.k8),
                    ClickDispatcher(12, presenter, item)
                )
                builder.setConfirmButton(
                    activity.getString(R.string.lc),
                    RepeatFileClickListener(presenter, 2)
                )
                builder.config.keyListener = RepeatFileDialogKeyListener(presenter, 0)
                val fileDialog = presenter.confirmDialog!!
                val supportFragmentManager = activity.getSupportFragmentManager()
                val tag = StringDecoder.decode("", "")
                fileDialog.show(supportFragmentManager, tag)
                StatisticsReporter.reportEventJ(activity)
            }
        }
    }

    /**
     * With nothing selected, the button shows the bare label and is disabled. Any nonzero size
     * appends the formatted size to the label and enables the button. Nothing changes if
     * resourceHolder is not a RepeatFileCleanPresenter.
     */
    fun updateSizeText() {
        val presenter = resourceHolder as? RepeatFileCleanPresenter ?: return
        val selectSize = presenter.getSelectedSize()
        if (selectSize == 0L) {
            binding!!.contentLayout.cleanButton.setText(R.string.k7)
        } else {
            val sizeString = SizeFormatter.formatSize(selectSize)
            binding!!.contentLayout.cleanButton.setText(getString(R.string.k7) + "" + sizeString + "")
        }
        binding!!.contentLayout.cleanButton.setEnabled(selectSize != 0L)
    }

    fun notifyUpdate() {
        val message = Message.obtain().apply {
            what = com.applovin.mediation.adapters.a_2.c(100000)
            obj = ""
        }
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android
         * requires it to start an activity from such a context. The entry point is normalized
         * before it is stored as an extra.
         */
        fun createIntent(context: Context?, entryPoint: String?): Intent {
            val normalized = StatisticsReporter.normalizeName(entryPoint)
            val intent = Intent(context, RepeatFileActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), normalized)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, entryPoint: String?, resultSize: String) {
            // The entry point is normalized here and again inside createIntent. resultSize is
            // added as a second extra.
            val intent = createIntent(activity, StatisticsReporter.normalizeName(entryPoint))
            intent.putExtra(StringDecoder.decode("", ""), resultSize)
            activity.startActivity(intent)
        }
    }
}
