/*
 * Drives the duplicate-files page. onResume starts a scan. Its first finish wraps each duplicate
 * group and sorts the groups, and showGroups builds the page's tree from them or closes the page
 * when none exist. The select-all and clean buttons read and change the same isSelected flags that
 * getSelectedSize adds up. performClean gathers the selected copies, records their size and hands
 * them to the SDK. release destroys the SDK instance and closes any open dialogs.
 */
package app.clean.result

import android.view.View
import binding.AlBinding
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.main.adapter.DuplicateFileGroup
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils

/**
 * The duplicate files page's work: scans for files of equal content, lists each group in the page's tree
 * and cleans the selected copies. [confirmDialog] shows one file, [dialog] asks before cleaning and
 * [exitDialog] before leaving.
 */
class RepeatFileCleanPresenter(activity: RepeatFileActivity) : BasePresenter<RepeatFileActivity>(activity) {
    /**
     * Created once with the presenter. release destroys it, so no scan or clean may follow
     * release.
     */
    @JvmField
    var repeatFileClear: IRepeatFileClear? = ClearSDKUtils.getRepeatFileClearImpl(activity)

    @JvmField
    val groups = ArrayList<DuplicateFileGroup>()

    @JvmField
    var confirmDialog: CommonDialog? = null

    @JvmField
    var dialog: CommonDialog? = null

    @JvmField
    var exitDialog: CommonDialog? = null

    /** Whether the scan has ended. */
    @JvmField
    var scanFinished = false

    /** The size of the copies being cleaned. */
    @JvmField
    var cleanResult = 0L

    override fun onResume() {
        super.onResume()
        repeatFileClear!!.scan(object : ICallbackRepeatFileScan {
            override fun onStart() {
                activity?.state = 1
            }

            override fun onProgress(progress: Int, max: Int, path: String?) {}

            override fun onFinished(result: Int) {
                if (scanFinished) {
                    return
                }
                // Set at the first finish, so results from any later scan are ignored and the
                // groups are never rebuilt.
                scanFinished = true
                groups.clear()
                for (group in repeatFileClear!!.repeatFileList) {
                    groups.add(DuplicateFileGroup(group))
                }
                // The groups are reordered by SortComparator with kind 1 before they are shown.
                groups.sortWith(Comparator { o1, o2 -> SortComparator(1).invoke(o1, o2) })
                showGroups()
            }
        })
    }

    private fun showGroups() {
        val host = activity ?: return
        host.onScanEnd("", false)
        if (!hasBinding()) {
            return
        }
        exitDialog?.takeIf { it.isDialogShowing() }?.dismissAllowingStateLoss()
        // With no duplicates, the page closes at once instead of showing an empty tree.
        if (groups.isEmpty()) {
            host.finishWithTimeout(0L)
            return
        }
        host.tryShowScanInsert()
        val binding = host.binding as AlBinding
        binding.progressView.cancelAnimation()
        binding.progressView.visibility = View.GONE
        val tree = host.treeHelper!!.recyclerView
        val root = tree.defaultRootNode
        // The tree is emptied first, so showing again does not duplicate nodes. Each group node is
        // added before its copies, which become its children.
        root.children.clear()
        for (group in groups) {
            val groupNode = tree.addNode(group, root, false, false)
            for (item in group.items) {
                tree.addNode(item, groupNode, false, false)
            }
        }
        host.treeHelper!!.refresh()
        // One listener class serves both buttons: kind 0 selects all, kind 1 cleans.
        binding.header.tvSelectAll.setOnClickListener(RepeatFileClickListener(this, 0))
        binding.contentLayout.cleanButton.setOnClickListener(RepeatFileClickListener(this, 1))
        host.updateSizeText()
    }

    /** The size of the selected copies. */
    fun getSelectedSize(): Long {
        // Sums selected copies across all groups. Copies of 3 MB and 2 MB give 5 MB. With nothing
        // selected the result is 0.
        var size = 0L
        for (group in groups) {
            for (item in group.items) {
                if (item.info.isSelected) {
                    size += item.info.size
                }
            }
        }
        return size
    }

    /** Selects every copy of every group, or none. */
    fun selectAll(selected: Boolean) {
        for (group in groups) {
            for (item in group.items) {
                item.info.isSelected = selected
            }
        }
        // Only flags change here, so the adapter and size text must be refreshed to match.
        activity?.adapter?.notifyChanged()
        activity?.updateSizeText()
    }

    override fun release() {
        // The SDK instance is destroyed before the dialogs close. The field still refers to it
        // afterwards.
        repeatFileClear?.destroy()
        confirmDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        dialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        exitDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
    }

    companion object {
        /** The clean dialog's clean button: deletes the selected copies, then opens the result page. */
        @JvmStatic
        fun performClean(presenter: RepeatFileCleanPresenter) {
            val host = presenter.activity ?: return
            StatisticsReporter.reportEventF(host)
            presenter.dialog?.dismissAllowingStateLoss()
            presenter.onPause()
            // Only selected copies are sent. A group left with nothing selected is untouched.
            val selected = ArrayList<RepeatFileInfo>()
            for (group in presenter.groups) {
                for (item in group.items) {
                    if (item.info.isSelected) {
                        selected.add(item.info)
                    }
                }
            }
            // Read from the same flags before the SDK is handed the list, so it records what is
            // being deleted.
            presenter.cleanResult = presenter.getSelectedSize()
            (host.binding as AlBinding).cleaningLayout.container.visibility = View.VISIBLE
            // The callback receives the presenter and finishes the page once the SDK completes.
            presenter.repeatFileClear!!.clear(selected, RepeatFileClearCallback(presenter))
        }
    }
}
