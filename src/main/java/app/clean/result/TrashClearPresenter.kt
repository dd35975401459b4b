/*
 * Drives the trash scan-and-clean screen of a TrashCleanActivity. Construction wires scan and
 * clear callbacks into the helper, and onResume starts a scan. showTrashResult turns the scanned
 * category into group and child rows for the adapter, finishClear starts cleaning after
 * confirmation, and release detaches everything and cancels work. totalSize is recomputed from the
 * category on every read, so the button label and final total follow the current selection.
 */
package app.clean.result

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.TrashClearHelper
import com.lemon.cleaner.app.fc.ui.TrashCleanActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import app.model.TrashGroup
import cleaner.locale.SizeFormatter

class TrashClearPresenter(activity: TrashCleanActivity?) : BasePresenter<TrashCleanActivity>(activity) {
    /**
     * Taken from TrashClearHelper.getInstance in init. Its callbacks point back at this presenter
     * until release clears them.
     */
    lateinit var clearHelper: TrashClearHelper
    @JvmField
    var category: TrashCategory? = null
    @JvmField
    var pending: Boolean = false
    @JvmField
    var confirmDialog: CommonDialog? = null
    @JvmField
    var resultDialog: CommonDialog? = null
    @JvmField
    var progressDialog: CommonDialog? = null

    val totalSize: Long
        get() = if (category != null && category!!.trashInfoList != null) {
            sumSelectedSize(category!!.trashInfoList)
        } else 0L

    /**
     * Registering callbacks here lets scan and clear events reach this presenter from construction
     * on.
     */
    init {
        clearHelper = TrashClearHelper.getInstance(AppContext.context)
        clearHelper.scanCallback = TrashScanCallback(this)
        clearHelper.clearCallback = ClearCallback(this)
    }

    fun showTrashResult(result: String?, hasError: Boolean) {
        with(activity) {
            // The activity learns the scan ended before either branch runs, even on error.
            this?.onScanEnd(result, hasError)
            if (hasError) {
                Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } else {
                Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                if (hasBinding()) {
                    // A progress dialog that is still showing is closed before results appear.
                    if (progressDialog != null && progressDialog!!.isDialogShowing()) {
                        progressDialog!!.dismissAllowingStateLoss()
                    }

                    if (category != null && category!!.size != 0L) {
                        val cleanActivity = this!!
                        cleanActivity.tryShowScanInsert()
                        cleanActivity.showResultPage()
                        // leftover empty-text check; has no effect
                        TextUtils.isEmpty(null)

                        val binding = cleanActivity.binding!!
                        binding.emptyView.visibility = View.GONE
                        binding.resultLayout.resultList.visibility = View.VISIBLE
                        var size: Long = 0
                        val trashInfos = category!!.trashInfoList

                        val groups = ArrayList<TrashGroup>()
                        // Each top-level info becomes a group row, and its children come from the
                        // list stored in that info's bundle, which must be present.
                        for (entryInfo in trashInfos) {
                            var groupRow = TrashGroup()
                            val children = ArrayList<TrashGroup>()
                            groupRow.info = entryInfo
                            // type 1 marks a group row, type 2 a child row
                            groupRow.type = 1
                            // A group row is its own parent, so any row reaches its group through
                            // parent.
                            groupRow.parent = groupRow
                            val trashInfoList = entryInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))

                            for (childInfo in trashInfoList!!) {
                                var child = TrashGroup()
                                child.parent = groupRow
                                child.info = childInfo
                                child.type = 2

                                children.add(child)
                            }

                            groupRow.children = children
                            groups.add(groupRow)

                            // The header sums every top-level entry, selected or not, unlike
                            // totalSize.
                            size += entryInfo.size
                        }

                        // Element 0 of the result fills the number text and element 1 the unit
                        // text.
                        val pair = SizeFormatter.formatSizeParts(size)
                        binding.resultLayout.sizeText.text = pair[0]
                        binding.resultLayout.unitText.text = pair[1]

                        cleanActivity.adapter!!.addItems(groups)
                        updateCleanButton()
                        updateCleanButton()
                    } else {
                        // With nothing found, the flow goes straight to finishing with a total of
                        // 0.
                        updateTotal(0L, false)
                    }
                }
            }
        }
    }

    /**
     * Callbacks are cleared before cancelling, so events raised while work stops have no presenter
     * to reach.
     */
    override fun release() {
        clearHelper.clearCallback = null
        clearHelper.scanCallback = null
        clearHelper.cancelClear()
        clearHelper.cancelScan()
        clearHelper.release()

        // Each dialog is dismissed only if it is visible, and its reference is kept.
        if (progressDialog?.isVisible == true) {
            progressDialog!!.dismissAllowingStateLoss()
        }

        if (confirmDialog?.isVisible == true) {
            confirmDialog!!.dismissAllowingStateLoss()
        }

        if (resultDialog?.isVisible == true) {
            resultDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Runs after the user confirms. It closes the confirm dialog, marks the activity paused
     * through the base onPause, then starts cleaning with the spinner animating. ClearCallback
     * takes over when the helper reports the end.
     */
    fun finishClear() {
        StatisticsReporter.reportEventF(activity)

        confirmDialog!!.dismissAllowingStateLoss()

        activity!!.binding!!.scanLayout.scanIcon.visibility = View.VISIBLE
        super.onPause()

        if (hasBinding()) {
            val activity = this@TrashClearPresenter.activity!!
            val binding = activity.binding!!

            // Cleaning starts only while a binding exists, so the clear and its spinner run
            // together.
            clearHelper.clear()
            binding.scanLayout.scanSpinner.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.m))
            binding.scanLayout.scanIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Each resume first calls the activity's onScanStop through the base class, then starts a
     * fresh scan.
     */
    override fun onResume() {
        super.onResume()

        clearHelper.scan()
    }

    /**
     * Labels the action button with the selected size and disables it at 0. With nothing selected,
     * the label is the plain string and the button is off.
     */
    fun updateCleanButton() {
        if (!hasBinding()) {
            return
        }

        // Read once, because each access walks the whole list.
        val totalSize = totalSize
        val host = activity!!

        if (totalSize == 0L) {
            host.binding!!.resultLayout.actionButton.setText(R.string.k7)
        } else {
            val sizeText = SizeFormatter.formatSize(totalSize)
            host.binding!!.resultLayout.actionButton.text = host.getString(R.string.k7) + "" + sizeText + ""
        }

        host.binding!!.resultLayout.actionButton.isEnabled = totalSize != 0L
    }

    companion object {
        @JvmStatic
        fun sumSelectedSize(trashInfoList: ArrayList<TrashInfo>?): Long {
            var size = 0L
            if (trashInfoList != null && !trashInfoList.isEmpty()) {
                for (trashInfo in trashInfoList) {
                    if (trashInfo.isSelected) {
                        size += trashInfo.size
                    } else {
                        size += sumSelectedSize(trashInfo.bundle.getParcelableArrayList(StringDecoder.decode("", "")))
                    }
                }
            }
            return size
        }
    }
}
