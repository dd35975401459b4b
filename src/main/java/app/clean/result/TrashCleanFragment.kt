/*
 * Runs a junk scan and then a clean through clearHelper and mirrors both on the host screen.
 * onResume starts the scan. scanCallback gathers one CleanItem per category type into itemsByType,
 * then in onAllTaskEnd merges the final categories, selects them and shows the selected size.
 * resetUiAndClear locks the list and starts the clean. clearCallback.onFinish then posts
 * ItemRemoveRunnable, which empties the list one row at a time. reset unregisters both callbacks
 * and stops pending work, and clearHelper must be assigned before onResume or resetUiAndClear
 * runs.
 */
package app.clean.result

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.CategoryClearHelper
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.widget.CleanItemAnimator
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import binding.AhBinding
import viewmodel.CleanItem
import viewmodel.TrashCleanViewModel
import cleaner.locale.SizeFormatter

/**
 * 垃圾清理
 */
class TrashCleanFragment(activity: LETrashCleanMONCLEANER) : BasePresenter<LETrashCleanMONCLEANER>(activity) {

    /**
     * Keyed by the SDK category type and filled in onSingleTaskEnd. Its size sets how many list
     * positions onScanFinished refreshes.
     */
    val itemsByType = HashMap<Int, CleanItem>()
    /**
     * Filled in onAllTaskEnd, keyed by the matching item's type.
     */
    val categoriesByType = HashMap<Int, TrashCategory>()
    /**
     * Loaded once and reused for both the scan in onResume and the clean in resetUiAndClear.
     */
    val scanAnimation: Animation
    /**
     * True from onResume until onScanFinished.
     */
    var isScanning: Boolean = false
    var isFinished: Boolean = false
    /**
     * Set once ItemRemoveRunnable finds the adapter empty.
     */
    var isEmpty: Boolean = false
    /**
     * Created on the first clean finish and then reused; reset removes it from handler.
     */
    private var pendingRunnable: Runnable? = null
    val handler: Handler?

    init {
        scanAnimation = AnimationUtils.loadAnimation(activity, R.anim.scan_anim)
        // The no-argument Handler binds to the constructing thread's Looper, so the presenter must
        // be created on a thread that has one.
        handler = Handler()
    }

    /**
     * Does nothing without a binding; otherwise starts the animation, sets options before calling
     * scan, and marks scanning.
     */
    override fun onResume() {
        super.onResume()
        if (!hasBinding()) return
        val host = activity!!
        (host.binding as AhBinding).scanAnimView.startAnimation(scanAnimation)
        clearHelper.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        clearHelper.scan()
        isScanning = true
        (host.binding as AhBinding).recyclerView.visibility = View.VISIBLE
    }

    /**
     * Reposts itself until the list is empty, so rows vanish one by one. finished is !isCanceled
     * from clearCallback.onFinish.
     */
    internal inner class ItemRemoveRunnable(val finished: Boolean) : Runnable {

        override fun run() {
            val host = activity!!
            val listAdapter = host.adapter!!
            // Terminal case: this branch does not repost this runnable, so the chain stops after
            // the list is hidden and LayoutRunnable is posted 200 ms later.
            if (listAdapter.itemCount == 0) {
                isEmpty = true
                val binding = host.binding as AhBinding
                binding.recyclerView.visibility = View.GONE
                binding.recyclerView.postDelayed(LayoutRunnable(this@TrashCleanFragment, this, 0), 200L)
            } else {
                // 逐个移除列表最后一项
                val items = listAdapter.items
                // With 3 rows and the first post 500 ms after onFinish, rows 2, 1 and 0 go at 500,
                // 1100 and 1700 ms, and the empty branch runs at 2300 ms.
                val lastIndex = items.size - 1
                items.removeAt(lastIndex)
                host.adapter!!.notifyItemRemoved(lastIndex)
                val binding = host.binding as AhBinding
                (binding.recyclerView.itemAnimator)!!.removeDuration = 200L
                binding.recyclerView.postDelayed({ this.run() }, 600L)
            }
        }
    }

    /**
     * Callbacks are unregistered first, then the queued removal is dropped, then scan and clear
     * are cancelled and the helper is destroyed under TAG. The isInitialized checks let reset run
     * even if clearHelper was never assigned.
     */
    override fun reset() {
        if (this::clearHelper.isInitialized) {
            clearHelper.unregisterCallback(scanCallback, clearCallback)
        }
        if (pendingRunnable != null && handler != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        if (this::clearHelper.isInitialized) {
            clearHelper.cancelScan()
            clearHelper.cancelClear()
            clearHelper.destroy(TAG)
        }
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
    }
    //    SDK的类
    var context:Context?=null
    /**
     * Assigned from outside; onResume, onAllTaskEnd and resetUiAndClear all dereference it.
     */
    lateinit var clearHelper: CategoryClearHelper

    var dialog: CommonDialog? = null

    override fun release() {
    }

    /**
     * The host is told the scan ended even without a binding. After that come the flags, the
     * insert attempt, dismissing the dialog and stopping the animation. Positions 0 until
     * itemsByType.size are refreshed only where the adapter has a row. With 4 types and 4 rows,
     * rows 0–3 are refreshed and the clean button appears at i = 3; with only 3 rows the button is
     * left unchanged.
     */
    fun onScanFinished(tag: String?, canceled: Boolean) {
        activity?.onScanEnd("", canceled)
        if (!hasBinding()) return
        isScanning = false
        val moncleaner = activity as LETrashCleanMONCLEANER
        moncleaner.tryShowScanInsert()
        isFinished = true
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
        val binding = moncleaner.binding as AhBinding?

        binding?.scanAnimView?.clearAnimation()
        val scannedItems = itemsByType
        for (i in 0 until scannedItems.size) {
            val listAdapter = moncleaner.adapter!!
            val items = listAdapter.items
            if (items.getOrNull(i) != null) {
                moncleaner.adapter!!.notifyItemChanged(i)
                if (i == scannedItems.size - 1) {
                    val lastBinding = moncleaner.binding as AhBinding?
                    lastBinding?.cleanButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onStart() {
            // The host state becomes 1 when the SDK begins scanning.
            this@TrashCleanFragment.activity?.state = 1
        }

        // Updates an existing item's size to cleanSize or creates a new one, then stores it back
        // under category. The log shows resultSize and cleanSize, each as number plus unit.
        override fun onSingleTaskEnd(category: Int, resultSize: Long, cleanSize: Long) {
            var cleanItem = itemsByType.get(category)?.apply {
                this.size = cleanSize
            }
            if (cleanItem == null) {
                cleanItem = CleanItem.create(category, cleanSize)
            }
            if (cleanItem != null) {
                itemsByType[category] = cleanItem

                Logger.log(
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")
                            + activity!!.getString(cleanItem.titleRes)
                            + " "
                            + SizeFormatter.splitSize(resultSize)[0]
                            + SizeFormatter.splitSize(resultSize)[1]
                            + " "
                            + SizeFormatter.splitSize(cleanSize)[0]
                            + SizeFormatter.splitSize(cleanSize)[1]
                )
            }
        }

        override fun onFoundJunk(size: Long, count: Long, trashInfo: TrashInfo) {
        }

        override fun onFoundJunk(category: Int, size: Long, count: Long, trashInfo: TrashInfo) {
        }

        override fun onProgressUpdate(progress: Int, index: Int, path: String) {

        }

        // Reached once all scan tasks end, including on cancel, since isCanceled is passed on to
        // onScanFinished.
        override fun onAllTaskEnd(isCanceled: Boolean) {
            val categoryList = clearHelper.categoryList

            // 扫描结束
            Logger.log(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + isCanceled + "  "
                        + SizeFormatter.splitSize(clearHelper.getResultInfo().size)[0]
                        + SizeFormatter.splitSize(clearHelper.getResultInfo().size)[1] + "  "
                        + SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[0]
                        + SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[1]
            )

            // Each final category size overwrites the item's size and marks it scanned. The
            // selection changes made here happen before selectedSize is read below, so the totals
            // include them.
            for (category in categoryList) {
                val item = itemsByType[category.type]
                item?.size = category.size
                item?.scanned = true
                categoriesByType[item!!.type] = category

                // 未全选的分类切换为选中
                if (!category.isSelectedAll) {
                    clearHelper.onCheckedChanged(category)
                }
            }
            // The button reads as the clean label followed by number and unit in parentheses;
            // sizeText and unitText get the two parts separately.
            val moncleaner = activity as LETrashCleanMONCLEANER?
            if (moncleaner != null) {
                (moncleaner.binding as AhBinding?)?.cleanButton?.text = moncleaner.getString(R.string.clean_action) + '(' + SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[0] + SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[1] + ')'
            }
            val viewModel = moncleaner!!.model!! as TrashCleanViewModel
            viewModel.setSelectedSize(clearHelper.getResultInfo().selectedSize)
            if (moncleaner != null) {
                (moncleaner.binding as AhBinding?)?.sizeText?.text = SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[0]
            }
            if (moncleaner != null) {
                (moncleaner.binding as AhBinding?)?.unitText?.text = SizeFormatter.splitSize(clearHelper.getResultInfo().selectedSize)[1]
            }
            // A selected size of 0 goes to updateTotal(0, false) and skips onScanFinished, so the
            // list refresh and clean button stay untouched.
            if (clearHelper.getResultInfo().selectedSize == 0L) {
                updateTotal(0L, false)
            } else {
                onScanFinished("", isCanceled)
            }
        }
    }



    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // The host is marked done as soon as cleaning starts.
            this@TrashCleanFragment.activity?.markDone()
        }

        override fun onProgressUpdate(progress: Int, index: Int, trashInfo: TrashInfo) {
            Logger.log(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress + StringDecoder.decode("", "") + index + " "
                        + trashInfo.type + " "
                        + trashInfo.desc + " "
                        + trashInfo.path
            )
        }

        // The item animator is swapped before removals begin. The runnable is queued 500 ms later,
        // and the finish view replaces the scanning view right away.
        override fun onFinish(isCanceled: Boolean) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            (activity!!.binding as AhBinding).recyclerView.itemAnimator = CleanItemAnimator()
            if (pendingRunnable == null) {
                pendingRunnable = ItemRemoveRunnable(!isCanceled)
            }
            handler!!.postDelayed(pendingRunnable!!, 500)
            val host = this@TrashCleanFragment.activity!!
            (host as LETrashCleanMONCLEANER).binding!!.let {
                it as AhBinding
                it.finishView.visibility = View.VISIBLE
            }
            (host as LETrashCleanMONCLEANER).binding!!.let {
                it as AhBinding
                it.scanningView.visibility = View.GONE
            }
        }
    }

    companion object {
        public val TAG = StringDecoder.decode("", "")

        /**
         * Throttled by the app-wide click check. It pauses the presenter and stops if there is no
         * binding. Otherwise it disables the button and the adapter, rebinds all rows, replays
         * scanAnimation and starts clearing, whose results arrive through clearCallback.
         */
        @JvmStatic
        fun resetUiAndClear(presenter: TrashCleanFragment) {
            if (!AppUtils.getInstance().isClickAllowed()) return
            presenter.onPause()
            if (!presenter.hasBinding()) return
            val moncleaner = presenter.activity as LETrashCleanMONCLEANER?
            (moncleaner?.binding as AhBinding?)?.cleanButton?.isClickable = false
            val listAdapter = moncleaner?.adapter
            if (listAdapter != null) {
                listAdapter.enabled = false
                listAdapter.notifyDataSetChanged()
            }
            (moncleaner!!.binding as AhBinding).scanAnimView.startAnimation(presenter.scanAnimation)
            Logger.debug(TAG, StringDecoder.decode("", ""))
            presenter.clearHelper.clear()
        }
    }

}
