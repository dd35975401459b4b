/*
 * Drives a cleaning screen: it scans, shows the found categories and their items as a two-level
 * tree, tracks how much the user has selected, and lets them clean or leave. proceed sets up the
 * adapter, tree and LiveData observers, and the user's toggles in onItemAction update the shared
 * CleanViewModel. Scan results and a fixed delay arrive as Handler messages whose bits are merged
 * into pendingEvents. Only the right pair of bits either ends the screen or builds the result
 * tree, so the result never appears before the delay has run out.
 */
package com.lemon.cleaner.app.clean.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lemon.cleaner.app.StringDecoder
import app.adapters.ProfessionalClearAdapter
import com.lemon.cleaner.app.cusview.TreeRecyclerView
import com.lemon.cleaner.app.cusview.TreeViewHelper
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.adapter.OnItemActionListener
import com.lemon.cleaner.app.tool.StatisticsReporter
import app.clean.result.BasePresenter
import app.clean.result.ProfessionalClearPresenter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import viewmodel.CleanViewModel
import binding.A6Binding

class CleanActivity : BaseFunctionActivity<A6Binding, CleanViewModel>(),
    OnItemActionListener, TreeViewHelper.TreeItemClickListener {
    var treeView: TreeViewHelper? = null
    private var treeAdapter: ProfessionalClearAdapter? = null
    /**
     * Handler() with no Looper binds to the thread that builds the activity, so messages are
     * handled on the main thread and may touch views.
     */
    val handler: CleanHandler? = CleanHandler()
    /**
     * Bitmask of the message bits received since the last handled pair; it is reset to 0 whenever
     * a pair is acted on.
     */
    private var pendingEvents: Int = 0
    /**
     * Set once the result has been shown; it stops a second build and picks the exit dialog's
     * subtitle.
     */
    private var resultHandled: Boolean = false
    var exitDialog: CommonDialog? = null

    companion object Launcher {
        @JvmField
        val EXTRA_SOURCE3: String = StringDecoder.decode("", "")

        // 消息位，在 pendingEvents 中按位合并
        private const val MSG_SCAN_COMPLETE = 0x10
        /**
         * Each constant is a separate bit, so the pairs never collide: 0x10 or 0x100 = 0x110 and
         * 0x1000 or 0x100 = 0x1100.
         */
        private const val MSG_DELAY_ELAPSED = 0x100
        private const val MSG_SCAN_SKIPPED = 0x1000

        /** The screen for the app [group] from a notification: [page] as its entrance. */
        @JvmStatic
        fun createIntent(context: Context, group: String, page: String, fromPush: Boolean): Intent =
            Intent(context, CleanActivity::class.java).apply {
                // NEW_TASK lets a non-activity context, such as a notification, start the screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringDecoder.decode("", ""), page)
                putExtra(StringDecoder.decode("", ""), group)
                putExtra(StringDecoder.decode("", ""), fromPush)
            }

        /**
         * Starts the screen from an existing activity, passing the entrance and the source name
         * after StatisticsReporter normalizes it.
         */
        @JvmStatic
        fun start(ctx: Activity, source: String?, entrance: String) {
            ctx.startActivity(
                Intent(ctx, CleanActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), entrance)
                    putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
                }
            )
        }
    }

    /**
     * Runs resource setup first; if the package check fails, the screen finishes before any tree
     * or observer is created.
     */
    override fun proceed() {
        super.proceed()
        resourceHolder!!.onResume()
        if (!AdsUtils.isPackageInstalled(EXTRA_SOURCE3)) {
            finish()
            return
        }
        treeAdapter = ProfessionalClearAdapter(this).apply { callback = this@CleanActivity }
        treeView = TreeViewHelper(applicationContext).also {
            it.setupRecyclerView(binding!!.content.treeView)
        }
        // Depth 2 matches the tree built in the handler: categories under the root, and their
        // items under each category.
        treeView!!.recyclerView.setMaxDepth(2)
        treeView!!.recyclerView.setAdapter(treeAdapter)
        treeView!!.recyclerView.setOnTreeItemClickListener(this)
        // All three observers hang off the same view model; both size streams just redraw the
        // button label.
        createModel().totalLive.observe(this, FunctionObserver {
            updateCleanButton()
        })
        createModel().categoriesLive.observe(this, FunctionObserver {
            UpdateCallback(this, 1).invoke(it)
        })
        createModel().selectedSizeLive.observe(this, FunctionObserver {
            updateCleanButton()
        })
        binding!!.content.cleanButton.setOnClickListener(DialogClickListener(this, 0))
        binding!!.scanAnimation.playAnimation()
    }

    /**
     * Worked case: flags with low three bits equal to 2 gives 2 - 1 == 1, so only that node kind
     * reaches the presenter.
     */
    override fun onTreeItemClick(
        recyclerView: TreeRecyclerView,
        node: TreeViewHelper.Node
    ) {
        // 仅子项节点（ProfessionalInfo）弹出详情
        if ((node.flags and 0x07) - 1 == 1) {
            (resourceHolder as ProfessionalClearPresenter).onItemClick(
                node.data as ProfessionalInfo
            )
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss can throw once the activity
     * state has been saved.
     */
    override fun finish() {
        super.finish()
        if (exitDialog?.isVisible == true) {
            exitDialog!!.dismissAllowingStateLoss()
            exitDialog = null
        }
    }

    /**
     * group 0 is a category checkbox and group 1 is an item checkbox; both write the new selected
     * size into selectedSizeLive, which redraws the button.
     */
    override fun onItemAction(group_id: Int, node: TreeViewHelper.Node?) {
        when (group_id) {
            0 -> {
                val category = node!!.data as ProfessionalCategory
                val viewModel = createModel()
                category.isSelected = !category.isSelected
                var sizeSum =
                    viewModel.totalSize()
                // Only items whose state differs from the category's new state change the sum.
                // Example: the sum is 100 and the category is switched on with items 30 (off) and
                // 20 (on), so the sum becomes 130.
                for (info in category.professionalInfoList) {
                    if (!info.isSelected && category.isSelected) {
                        sizeSum += info.size
                    } else if (info.isSelected && !category.isSelected) {
                        sizeSum -= info.size
                    }
                    info.isSelected = category.isSelected
                }
                viewModel.selectedSizeLive.value = sizeSum
            }

            1 -> {
                val category = node!!.parent.data as ProfessionalCategory
                val info = node.data as ProfessionalInfo
                val viewModel = createModel()
                info.isSelected = !info.isSelected
                val sizeSum = viewModel.totalSize()
                // The category counts as selected only when every one of its items is; an empty
                // list gives true.
                val isSelected = category.professionalInfoList.map { it.isSelected }.all { it }
                category.isSelected = isSelected
                // Example: a sum of 100 with a 25-byte item just switched on gives 125, and
                // switching it off gives 75.
                viewModel.selectedSizeLive.value = if (info.isSelected) sizeSum + info.size else sizeSum - info.size
            }
        }
    }

    override fun onBackPressed() {
        // 当前系统时间
        val currentTimeMillis = System.currentTimeMillis()

        // 系统开机到现在的毫秒数（包括手机睡眠时间）
        val currentTimeDevice = SystemClock.elapsedRealtime()

        // 系统开机时间
        val bootTime = currentTimeMillis - currentTimeDevice

        Log.d(bootTime.toString(), "$currentTimeMillis $currentTimeDevice $bootTime")

        // Throttled presses do nothing at all, neither the report nor the dialog.
        if (AppUtils.getInstance().isClickAllowed()) {
            // The event is reported even when the activity is already finishing.
            reportScanEvent()
            if (isFinishing) {
                return
            }
            val title = R.string.p8
            // The message differs before and after the scan result has been handled.
            val subtitle = if (resultHandled) R.string.lk else R.string.ll
            val builder = CommonDialog.Builder()
            builder.config.title = getString(title)
            builder.config.message = getString(subtitle)
            exitDialog = builder.build()
            builder.setCancelButton(getString(R.string.jz), DialogClickListener(this, 1))
            builder.setConfirmButton(getString(R.string.jy), DialogClickListener(this, 2))
            StatisticsReporter.reportEventE(this)
            // The dialog is kept in exitDialog so finish and the handler can dismiss it later.
            exitDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val receiver = "com.lemon.cleaner.app.intent"
        val `package` = "com.lemon.cleaner.app"
        val index = 72000
        com.applovin.mediation.adapters.a_2.u(
            receiver,
            "context",
            `package`,
            "index",
            index
        )
        super.initView(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.a6
    }

    override fun getTitleRes(): Int {
        return R.string.p8
    }

    /**
     * Together with markPaused, this schedules the delay bit 3000 ms ahead; the result appears
     * only after this bit and a scan bit have both arrived.
     */
    override fun onScanStop() {
        super.onScanStop()
        handler!!.sendEmptyMessageDelayed(MSG_DELAY_ELAPSED, 3000)
    }

    /**
     * Sets state to 3 and schedules the same delayed bit as onScanStop.
     */
    override fun markPaused() {
        state = 3
        handler?.sendEmptyMessageDelayed(MSG_DELAY_ELAPSED, 3000)
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "");
    }

    override fun getAdContainer(): ViewGroup? {
        return binding!!.adContainer
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return ProfessionalClearPresenter(this)
    }

    /**
     * ViewModelProvider gives back the same instance for this activity on every call, so the many
     * createModel() calls all share one view model.
     */
    override fun createModel(): CleanViewModel {
        return ViewModelProvider(this).get(CleanViewModel::class.java)
    }

    /**
     * Example: a size of 0 shows the bare label and disables the button; any other size adds the
     * formatted size in parentheses and enables it.
     */
    @SuppressLint("")
    fun updateCleanButton() {
        val size = createModel().totalSize()
        if (size == 0L)  {
            binding!!.content.cleanButton.setText(R.string.k7)
        } else {
            val formatSize = FormatUtils.formatTrashSize(size)
            binding!!.content.cleanButton.text = getString(R.string.k7) + "(" + formatSize + ")"
        }
        binding!!.content.cleanButton.isEnabled = size != 0L
    }

    /**
     * Ready only when no loading dialog or interstitial is up, neither the scan layout nor the
     * progress view is visible, and the screen was not restored.
     */
    override fun isReady(): Boolean {
        val resultShown = binding!!.scanLayout.visibility == View.VISIBLE
                || binding!!.progressBlock.progressView.visibility == View.VISIBLE
        val dialogShown = isLoadingDialogShown || isInsertAdShowing()
        val ready = !dialogShown && !resultShown && !isRestored
        Logger.d(
            StringDecoder.decode(
                "", ""
            ),
            StringDecoder.decode(
                "",
                ""
            )
                    + resultShown
                    + StringDecoder.decode("", "")
                    + dialogShown
                    + StringDecoder.decode("", "")
                    + isRestored
        )
        if (!ready) {
            Logger.d(
                StringDecoder.decode(
                    "", ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
        // isRestored blocks readiness for just one call, since it is cleared here after being
        // read.
        if (isRestored) {
            isRestored = false
        }
        return ready
    }

    @SuppressLint("HandlerLeak")
    inner class CleanHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SCAN_SKIPPED -> {
                    Logger.info(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    pendingEvents = pendingEvents or msg.what
                }
                MSG_DELAY_ELAPSED -> {
                    pendingEvents = pendingEvents or msg.what
                    Logger.info(StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    ))
                }
                MSG_SCAN_COMPLETE -> {
                    pendingEvents = pendingEvents or msg.what
                    Logger.info(StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    ))
                }
            }
            // Bits are merged before this check, so messages that arrive while finishing still
            // change pendingEvents, but nothing is acted on.
            if (isFinishing || isDestroyed) {
                return
            }
            // Matching needs exact equality. Example: the delay bit alone (0x100) waits, and a
            // later complete bit makes 0x110, which matches. If all three bits are set, neither
            // branch matches.
            when (pendingEvents) {
                MSG_SCAN_SKIPPED or MSG_DELAY_ELAPSED -> {
                    pendingEvents = 0
                    binding!!.scanAnimation.clearAnimation()
                    binding!!.scanLayout.visibility = View.GONE
                    // Skipped scan: the animation is dropped and the screen ends with the current
                    // selected size.
                    finishWithTimeout(createModel().totalSize())
                }
                MSG_SCAN_COMPLETE or MSG_DELAY_ELAPSED -> {
                    pendingEvents = 0
                    if (!resultHandled) {
                        if (exitDialog != null && exitDialog!!.isDialogShowing()) {
                            exitDialog!!.dismissAllowingStateLoss()
                        }
                        // This is set before the empty check, so an empty result also blocks any
                        // later rebuild.
                        resultHandled = true

                        if (createModel().categories() == null || createModel().categories()
                                .size == 0
                        ) {
                            // No categories found: the screen ends with a size of 0 and no tree is
                            // built.
                            finishWithTimeout(0L)
                            return
                        }
                        tryShowScanInsert()
                        val presenter = resourceHolder as ProfessionalClearPresenter
                        presenter.activity?.onScanEnd("", false)
                        val activity = presenter.activity as CleanActivity?
                        if (activity?.createModel()?.categories() != null) {
                            val model = activity?.createModel()
                            var total = 0L
                            // Every item and category starts deselected, and total is the sum of
                            // all category sizes.
                            for (e in model!!.categories()) {
                                e.professionalInfoList?.apply {
                                    for (info in this) {
                                        info.isSelected = false
                                    }
                                }
                                e.isSelected = false
                                total += e.size
                            }
                            if (activity != null) {
                                // postValue delivers later, so the totalLive observer redraws the
                                // button again after the direct updateCleanButton call below.
                                activity.createModel().totalLive.postValue(total)
                            }
                        }
                        binding!!.scanAnimation.clearAnimation()
                        binding!!.scanLayout.visibility = View.GONE
                        updateCleanButton()
                        applyLightTheme()
                        binding!!.content.root.visibility = View.VISIBLE

                        val categories = createModel().categoriesLive.value

                        val rootNode = treeView!!.recyclerView.defaultRootNode;
                        // Clearing the root first makes the rebuild replace any earlier nodes
                        // rather than add to them.
                        rootNode.children.clear();
                        for (i in categories?: mutableListOf()) {
                            // A category whose size is null or not above 0 gets no node, and so
                            // neither do its items.
                            if ((i?.size?:0L)<=0L)continue
                            val addNode = treeView!!.recyclerView.addNode(
                                i,
                                rootNode,
                                true,
                                false
                            )
                            i?.professionalInfoList?.apply {
                                for (j in this) {
                                    treeView!!.recyclerView.addNode(
                                        j,
                                        addNode,
                                        false,
                                        false
                                    )
                                }
                            }
                        }
                        // The tree is refreshed before the adapter is notified, so the adapter
                        // sees the new nodes.
                        treeView!!.refresh()
                        treeAdapter!!.notifyChanged()

                    }
                }
            }
        }
    }
}
