/*
 * Runs a trash-clean screen: proceed attaches an empty list adapter and, when the launch source
 * differs from a decoded value, seeds it with one row per category from the TrashCleanFragment
 * presenter's clear helper, wires the clean button and resumes the presenter. A back press while
 * the presenter holds items opens a confirm dialog whose buttons go to TrashCleanClickListener
 * with codes 1 and 2. isReady is true only when no loading, scan, dialog, insert ad or restore is
 * pending. The companion routes launches to ResultActivity or to this activity depending on
 * whether a stored timestamp is older than Prefs.getInterval().
 */
package com.lemon.cleaner.app.fc.ui

import app.adapters.CleanItemAdapter
import app.adjust.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager

import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.BaseDialog
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.CategoryClearHelper
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import prefs.Prefs
import binding.AhBinding
import app.clean.result.BasePresenter
import app.clean.result.TrashCleanClickListener
import app.clean.result.TrashCleanFragment
import record.CleanRecord
import viewmodel.CleanItem
import viewmodel.CleanViewModel
import viewmodel.TrashCleanViewModel

class LETrashCleanMONCLEANER : BaseFunctionActivity<AhBinding, CleanViewModel>() {
    /**
     * Public so presenter code can reach the list through activity.adapter; it stays null until
     * proceed runs.
     */
    @JvmField
    var adapter: CleanItemAdapter? = null

    override fun proceed() {
        super.proceed()

        binding!!.recyclerView.visibility = View.VISIBLE
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
        }
        binding!!.setHost(this)
        // The list starts empty; category rows are appended later, one notification per row.
        val cleanItems: MutableList<CleanItem> = ArrayList()
        adapter = CleanItemAdapter(cleanItems, this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // Fixed size means inserting rows does not make the RecyclerView re-measure itself.
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = adapter

        // Seeding happens only for sources other than the decoded value checked above; for that
        // value the list stays empty here.
        if (!TextUtils.equals(source, StringDecoder.decode("", ""))) {
            resourceHolder?.let {
                val presenter = it as TrashCleanFragment
                // Without a binding nothing is wired, so the button has no listener and the
                // presenter is not resumed from here.
                if (presenter.hasBinding()) {
                    // Throws if the presenter's activity is null or is not this class.
                    val activity = presenter.activity!! as LETrashCleanMONCLEANER
                    presenter.context = activity.applicationContext
                    presenter.clearHelper = CategoryClearHelper.getInstance(activity.applicationContext, TrashCleanFragment.TAG)
                    // Callbacks are registered before the category ids are read and rows are
                    // added.
                    presenter.clearHelper.registerCallback(presenter.scanCallback, presenter.clearCallback, presenter.handler)
                    val count = presenter.clearHelper.getCategoryIds().size
                    for (i in 0 until count) {
                        val item = CleanItem.create(presenter.clearHelper.getCategoryIds()[i], -1L)
                        // Items are keyed by category id; a repeated id overwrites the map entry
                        // but still adds a second row.
                        presenter.itemsByType[presenter.clearHelper.getCategoryIds()[i]] = item!!
                        // Append one row per category to the list
                        val itemAdapter = activity.adapter!!
                        val items = itemAdapter.items
                        // The insert position is the current size; with 3 rows already present the
                        // new row lands at index 3 and notifyItemRangeInserted(3, 1) is sent.
                        val start = items.size
                        items.add(item!!)
                        itemAdapter.notifyItemRangeInserted(start, 1)
                    }
                    // Code 0 selects the clean action, as opposed to codes 1 and 2 used by the
                    // back dialog.
                    activity.binding?.cleanButton?.setOnClickListener(TrashCleanClickListener(presenter, 0))
                    activity.binding?.tvTitle?.text = StringDecoder.decode("", "")
                    activity.binding?.tvDesc?.text = StringDecoder.decode("", "")
                    // Called after all rows exist, so the presenter resumes with the full category
                    // list.
                    presenter.onResume()
                }
            }
        }
    }

    /**
     * Sets state 4 on both the activity and the view model; throws if the model is not a
     * TrashCleanViewModel.
     */
    override fun markDone() {
        state = 4
        (model!! as TrashCleanViewModel).setState(4)
    }

    // Wall-clock time at which the device booted
    fun logTimeOffset(): Long {
        val system = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        // For example, currentTimeMillis 1,000,000 and elapsedRealtime 400,000 give an offset of
        // 600,000 ms.
        val offset = system - elapsed
        val offsetText = offset.toString()
        a_2.w(a_2.l(system, ' ', elapsed), ' ', offset, offsetText)
        return offset
    }

    public override fun isReady(): Boolean {
        // A resource holder that is not a TrashCleanFragment counts as not scanning.
        val loading = binding!!.loadingView.visibility == View.VISIBLE
                || ((resourceHolder as? TrashCleanFragment)?.isScanning ?: false)
        val shown = isLoadingDialogShown || isInsertAdShowing()
        // True only when nothing is loading, no dialog or insert ad is shown and the activity was
        // not restored.
        val empty = !loading && !shown && !isRestored
        Logger.log(StringDecoder.decode("", ""),
            StringDecoder.decode("", "")+
            loading+ StringDecoder.decode("", "")+
            shown+ StringDecoder.decode("", "")+
                    isRestored
        )
        if (!empty) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        // The restore flag is cleared after one check, so a restored activity reports not ready
        // once and may report ready on the next call.
        if (isRestored) {
            isRestored = false
        }
        return empty
    }


    override fun onBackPressed() {
        logTimeOffset()
        reportScanEvent()
        // The default back action runs only when there is no presenter or it is empty; a non-null
        // holder of another type throws.
        if (resourceHolder != null && !(resourceHolder as TrashCleanFragment).isEmpty) {
            // When clicks are not allowed, the press is swallowed: no dialog and no default back
            // action.
            val isScanFinishing: Boolean = AppUtils.getInstance().isClickAllowed()

            if (isScanFinishing) {
                val trashClear = resourceHolder as TrashCleanFragment

                if (trashClear.hasBinding()) {
                    val activity = trashClear.activity
                    if (activity != null) {
                        val host = activity as LETrashCleanMONCLEANER
                        if (!host.isFinishing) {
                            val builder = CommonDialog.Builder()
                            val title = host.getString(R.string.pc)
                            builder.config.title = title

                            // The message differs depending on whether the presenter has finished.
                            val message = host.getString(if (trashClear.isFinished) R.string.lk else R.string.ll)
                            builder.config.message = message

                            trashClear.dialog = builder.build()
                            val negative = host.getString(R.string.jz)
                            builder.setCancelButton(negative, TrashCleanClickListener(trashClear, 1))
                            val positive = host.getString(R.string.jy)

                            builder.setConfirmButton(positive, TrashCleanClickListener(trashClear, 2))

                            // The event is reported before the dialog is shown.
                            StatisticsReporter.reportEventE(activity)
                            val dialog: BaseDialog<*> = trashClear.dialog!!
                            val fragmentManager = host.supportFragmentManager
                            dialog.show(fragmentManager, StringDecoder.decode("", ""))
                        }
                    }
                }
            }
        } else {
            super.onBackPressed()
        }
    }


    override fun onResume() {
        val msg = Message.obtain()
        msg.obj = "com.lemon.cleaner.app"
        msg.what = a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
        super.onResume()
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }


    override fun isAdEnabled(): Boolean {
        // Defaults to true when the intent or the extra is missing.
        return intent?.getBooleanExtra(EXTRA_AUTO_RUN, true) ?: true
    }

    override fun needsPermission(): Boolean
        = true

    override fun getAdContainer(): ViewGroup
        = binding!!.adContainer


    override fun createModel(): CleanViewModel
        = (model as TrashCleanViewModel?) ?: ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TrashCleanViewModel::class.java)

    override fun createResourceHolder(): BasePresenter<*>
        = TrashCleanFragment(this)

    override fun onScanEnd(optTitle: String?, optDest: Boolean) {
        super.onScanEnd(optTitle, optDest)

    }

    override fun getLayoutId(): Int
        = R.layout.ah


    override fun onDestroy() {
        // The offset is computed again on destroy, as on back press.
        logTimeOffset()
        super.onDestroy()
    }

    override fun getTitleRes(): Int
        = R.string.pc

    companion object Launcher {
        @JvmField
        val EXTRA_AUTO_RUN: String = StringDecoder.decode("", "")

        /**
         * For example, stored 1,000, now 5,000 and interval 3,000 give 4,000 > 3,000, so true; a
         * gap equal to the interval counts as not elapsed.
         */
        fun isIntervalElapsed(): Boolean =
            System.currentTimeMillis() - Prefs.getLong(StringDecoder.decode("", "")) > Prefs.getInterval()

        @JvmStatic
        fun start(context: Context, source: String?, packages: String) {
            // Inside the interval the scan is skipped and ResultActivity opens with a record of
            // size 0.
            if (!isIntervalElapsed()) {
                val justMessage: String = StringDecoder.decode("", "")
                val record: CleanRecord = CleanRecord.create(0L, justMessage)
                ResultActivity.start(context, record, StatisticsReporter.normalizeName(source), packages)
            } else {
                // createIntent checks the interval again and receives the normalized source as its
                // packages argument; the packages string is then added as a separate extra.
                val intent = createIntent(context, StatisticsReporter.normalizeName(source))
                intent.putExtra(StringDecoder.decode("", ""), packages)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun createIntent(context: Context?, packages: String?): Intent {
            val intent: Intent
            if (!isIntervalElapsed()) {
                val packageName = StatisticsReporter.normalizeName(packages)
                val justMessage = StringDecoder.decode("", "")
                val record = CleanRecord.create(0L, justMessage)
                intent = Intent(context, ResultActivity::class.java)
                // This branch adds NEW_TASK for any context that is not an AppCompatActivity,
                // while the other branch tests only for Activity.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), packageName)
                intent.putExtra(StringDecoder.decode("", ""), record)
                intent.putExtra(StringDecoder.decode("", ""), "")
            } else {
                intent = Intent(context, LETrashCleanMONCLEANER::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(packages))
                // The boolean extra is set to true on launches through this branch.
                intent.putExtra(StringDecoder.decode("", ""), true)
            }
            return intent
        }
    }
}
