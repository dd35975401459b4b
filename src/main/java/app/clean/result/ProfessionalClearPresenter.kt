/*
 * Runs the clean page's professional scan and clean through a shared, reference-counted manager.
 * onResume acquires the manager and scans the first app found, and the finished scan fills the
 * page's model. onItemClick shows one file's details. onConfirmClicked cleans the selection and
 * hands the size to updateTotal. release closes dialogs and gives back the manager, destroying it
 * when the last holder lets go.
 */
package app.clean.result

import android.view.View
import app.base.ClickDispatcher
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.clean.ui.CleanActivity
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.whatsapp.ProfessionalClearManager
import com.lemon.cleaner.app.fc.helper.whatsapp.WhatsAppCleaner
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.qihoo.cleandroid.sdk.i.professionalclear.ICallbackProfessionalClear
import com.qihoo.cleandroid.sdk.i.professionalclear.ICallbackProfessionalScan
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import java.io.File

/**
 * The professional clean of one app's files (see [WhatsAppCleaner]): scans them into the page's model and
 * cleans what is selected. [confirmDialog] and [resultDialog] are the page's dialogs.
 */
class ProfessionalClearPresenter(activity: CleanActivity) : BasePresenter<CleanActivity>(activity) {
    @JvmField
    var confirmDialog: CommonDialog? = null

    /** The dialog shown now: the details of a file or the clean dialog. */
    @JvmField
    var resultDialog: CommonDialog? = null

    /**
     * This presenter's reference to the shared manager. It is null before onResume and after
     * release.
     */
    private var manager: ProfessionalClearManager? = null

    override fun onResume() {
        super.onResume()
        val host = activity ?: return
        val apps = WhatsAppCleaner().apps
        // With no app to scan, the page is sent message 0x1000 and no manager is acquired.
        if (apps.isEmpty()) {
            host.handler?.sendEmptyMessage(0x1000)
            return
        }
        // Each acquire is matched by the counted release below.
        val clearManager = ProfessionalClearManager.acquire(host)
        manager = clearManager
        // Only the first app found is scanned.
        clearManager.clearImpl.scan(apps[0].packageName, object : ICallbackProfessionalScan {
            override fun onStart() {
                activity?.state = 1
            }

            override fun onProgress(found: Int, path: String?) {
                Logger.debug(TAG, "$found $path")
            }

            override fun onFinished(result: Int) {
                val model = activity?.model ?: return
                // Assigning value rather than posting it means this callback must run on the main
                // thread.
                model.categoriesLive.value = clearManager.clearImpl.categoryList
            }
        })
    }

    /** Shows the details of a file: its name, folder and size, and a button that opens it. */
    fun onItemClick(info: ProfessionalInfo) {
        val host = activity ?: return
        // The dialog is skipped while another is showing or the page is closing, so only one can
        // exist at a time.
        if (!hasBinding() || host.isFinishing || resultDialog != null) {
            return
        }
        val builder = CommonDialog.Builder()
        builder.config.title = File(info.path).name
        builder.config.negativeText = info.path
        builder.config.positiveText = FormatUtils.formatTrashSize(info.size)
        val dialog = builder.build()
        resultDialog = dialog
        // Not cancelable, so only its buttons or key listener close it and clear resultDialog.
        dialog.isCancelable = false
        builder.setCancelButton(host.getString(R.string.k8), ClickDispatcher(11, this, info))
        builder.setConfirmButton(host.getString(R.string.lc), DialogButtonListener(this, 2))
        builder.config.keyListener = DialogKeyListener(this, 1)
        dialog.show(host.supportFragmentManager, TAG)
        StatisticsReporter.reportEventJ(host)
    }

    override fun release() {
        // Only dialogs still visible are dismissed. Allowing state loss lets this run after the
        // page has saved its state.
        confirmDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        resultDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        val clearManager = manager ?: return
        // Cleared before the count drops, so a second release returns early instead of counting
        // down twice.
        manager = null
        // The last holder destroys the engine and clears the shared instance, so the next acquire
        // builds a fresh one. Example: with two holders, the count goes 2 to 1 to 0.
        if (clearManager.refCount.decrementAndGet() == 0) {
            clearManager.clearImpl.destroy()
            ProfessionalClearManager.instance = null
        }
    }

    companion object {
        @JvmField
        val TAG: String = ProfessionalClearPresenter::class.java.simpleName

        /** The clean dialog's clean button: cleans the selected files, then opens the result page. */
        @JvmStatic
        fun onConfirmClicked(presenter: ProfessionalClearPresenter) {
            val host = presenter.activity ?: return
            StatisticsReporter.reportEventF(host)
            presenter.resultDialog?.dismissAllowingStateLoss()
            presenter.resultDialog = null
            // With no manager there is nothing to clean, and only the dialog closes.
            val clearManager = presenter.manager ?: return
            presenter.onPause()
            host.binding?.progressBlock?.progressView?.visibility = View.VISIBLE
            // Taken before the clear starts, so it counts what is about to be removed.
            val cleaned = host.createModel().totalSize()
            clearManager.clearImpl.clear(host.createModel().categories(), object : ICallbackProfessionalClear {
                override fun onStart() {}

                override fun onProgress(progress: Int, max: Int, info: ProfessionalInfo?) {}

                override fun onFinished(cleared: Int) {
                    // The size measured before cleaning is reported once the SDK finishes.
                    presenter.updateTotal(cleaned, true)
                }
            })
        }
    }
}
