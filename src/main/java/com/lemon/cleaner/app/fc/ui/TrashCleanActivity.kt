/*
 * Runs the trash scan page: a progress animation first, then a list of found trash groups in an
 * AppTrashAdapter. A TrashClearPresenter, reached through resourceHolder, holds the result and
 * exit dialogs and updates the clean button. proceed wires item clicks to a detail dialog and
 * check changes to the selection flags of TrashInfo objects. It then attaches the list and calls
 * the presenter's onResume. Back press asks for confirmation with text chosen by
 * presenter.pending, and isReady reports from view visibility and overlays whether the page is
 * idle.
 */
package com.lemon.cleaner.app.fc.ui

import app.adapters.AppTrashAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingAdapter
import app.base.ClickDispatcher
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import androidx.databinding.ViewDataBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import binding.AmBinding
import binding.D9Binding
import cleaner.locale.SizeFormatter
import app.clean.result.BasePresenter
import app.clean.result.TrashDialogClickListener
import app.clean.result.TrashDialogKeyListener
import app.clean.result.TrashClearPresenter
import viewmodel.CleanViewModel
import app.model.TrashGroup

class TrashCleanActivity : BaseFunctionActivity<AmBinding, CleanViewModel>() {

    companion object Launcher {

        /**
         * A null context also fails the Activity check, so it gets FLAG_ACTIVITY_NEW_TASK too.
         */
        fun createIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, TrashCleanActivity::class.java)
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, source:String?, junkSource: String) {
            // The source passes through normalizeName here and again inside createIntent.
            // junkSource is stored under its own extra.
            val intent = createIntent(activity, StatisticsReporter.normalizeName(source))
            intent.putExtra(StringDecoder.decode("", ""), junkSource)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.am

    override fun getTitleRes(): Int = R.string.ph

    /**
     * No view model is created for this page.
     */
    override fun createModel(): CleanViewModel? = null

    override fun getPageKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup? {
        // binding!! throws if this is called before the binding exists.
        val container = binding!!.adContainer
        return container
    }

    override fun proceed() {
        super.proceed()
        // The adapter starts with an empty list and is kept in the adapter field, which the check
        // listener later dereferences with !!.
        val trashAdapter = AppTrashAdapter(this, ArrayList())
        adapter = trashAdapter
        // Only rows bound as D9Binding open the detail dialog; clicks on other rows do nothing.
        trashAdapter.itemClickListener = BaseBindingAdapter.ItemClickListener<TrashGroup, ViewDataBinding> { holder, _, item ->
                        if (holder.binding is D9Binding) {
                val childGroup = item.info
                val presenter = this@TrashCleanActivity.resourceHolder as TrashClearPresenter
                if (presenter.hasBinding()) {
                    val host = presenter.activity ?: return@ItemClickListener
                    val trashActivity = host as TrashCleanActivity
                    // The check on resultDialog being null keeps a second detail dialog from
                    // opening while one is stored on the presenter.
                    if (!trashActivity.isFinishing && presenter.resultDialog == null) {
                        val builder = CommonDialog.Builder()
                        val title = childGroup.desc
                        builder.config.title = title
                        // The group's path and formatted size go into the negativeText and
                        // positiveText config fields, next to its description as title.
                        builder.config.negativeText = childGroup.path
                        builder.config.positiveText = SizeFormatter.formatSize(childGroup.size)
                        val dialog = builder.build()
                        // Stored on the presenter before showing, which is what the resultDialog
                        // null check above relies on.
                        presenter.resultDialog = dialog
                        dialog.isCancelable = false
                        // Cancel dispatches code 13 with the group, confirm uses listener mode 4,
                        // and key events use mode 1, all routed to the presenter.
                        builder.setCancelButton(trashActivity.getString(R.string.ld), ClickDispatcher(13, presenter, childGroup))
                        builder.setConfirmButton(trashActivity.getString(R.string.lc), TrashDialogClickListener(presenter, 4))
                        builder.config.keyListener = TrashDialogKeyListener(presenter, 1)
                        presenter.resultDialog!!.show(trashActivity.supportFragmentManager, StringDecoder.decode("", ""))
                        StatisticsReporter.reportEventJ(host)
                    }
                }
            }
        }
        // Checking a row sets its own TrashInfo and every TrashInfo in its bundle list, then
        // recomputes the parent. For example, with children A selected and B not, the parent is
        // false; checking B makes all selected, so the parent becomes true.
        trashAdapter.listener = AppTrashAdapter.OnTrashCheckListener { item, isChecked ->
            val audio = item!!.info
            val image = item.parent.info
            val presenter = this@TrashCleanActivity.resourceHolder as TrashClearPresenter
            audio.isSelected = isChecked
            val audioFiles = audio.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
            audioFiles?.forEach {
                it.isSelected = isChecked
            }
            if (image != null) {
                // the parent stays selected only while every child is selected
                val imageFiles = image.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                val drawables = imageFiles?.all { it.isSelected }
                // A missing child list yields null and falls back to true, just as an empty list
                // does through all.
                image.isSelected = drawables ?: true
            }
            (this@TrashCleanActivity.resourceHolder as TrashClearPresenter).updateCleanButton()
            // The whole list is refreshed because both the parent row and its child rows may have
            // changed.
            adapter!!.notifyDataSetChanged()
        }
        binding!!.resultLayout.resultList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.resultLayout.resultList.adapter = adapter
        // The list is attached before the presenter's onResume runs.
        resourceHolder!!.onResume()
        binding!!.resultLayout.actionButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 10))
        binding!!.progressView.playAnimation()
    }

    override fun onBackPressed() {
        var message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // When clicks are not allowed, back does nothing. This method never calls
        // super.onBackPressed, so leaving depends on the dialog buttons, modes 2 and 3.
        if (AppUtils.getInstance().isClickAllowed()) {
            reportScanEvent()
            val presenter = this.resourceHolder as TrashClearPresenter
            if (presenter.hasBinding()) {
                val host = presenter.activity
                if (host != null) {
                    val trashActivity = host as TrashCleanActivity
                    // Skipped while the host is finishing, when showing a fragment dialog would be
                    // pointless.
                    if (!trashActivity.isFinishing) {
                        val builder = CommonDialog.Builder()
                        val title = trashActivity.getString(R.string.ph)
                        builder.config.title = title
                        // pending picks between the two exit messages, lk and ll.
                        val exitMessage = trashActivity.getString(if (presenter.pending) R.string.lk else R.string.ll)
                        builder.config.message = exitMessage
                        // Kept on the presenter so its listeners can reach the dialog.
                        presenter.progressDialog = builder.build()
                        builder.setCancelButton(trashActivity.getString(R.string.jz), TrashDialogClickListener(presenter, 2))
                        builder.setConfirmButton(trashActivity.getString(R.string.jy), TrashDialogClickListener(presenter, 3))
                        StatisticsReporter.reportEventE(host)
                        presenter.progressDialog!!.show(trashActivity.supportFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return TrashClearPresenter(this)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onScanEnd(source: String?, pending: Boolean) {
        super.onScanEnd(source, pending)
    }

    @JvmField
    var adapter: AppTrashAdapter? = null

    /** Leaves the scan progress for the list of what was found. */
    fun showResultPage() {
        // The animation is cancelled before the view is hidden so it does not keep running.
        binding!!.progressView.cancelAnimation()
        binding!!.progressView.visibility = View.GONE
        binding!!.resultLayout.container.visibility = View.VISIBLE
    }

    override fun isReady(): Boolean {
        // True when either the loading view or the result container is visible.
        val hasCleanDialog = binding!!.loadingView.visibility == View.VISIBLE || binding!!.resultLayout.container.visibility == View.VISIBLE
        val hasLoadingDialog = isLoadingDialogShown
        val overlay = hasLoadingDialog || isInsertAdShowing()
        // Ready only when nothing overlays the page, neither view is shown, and the page was not
        // restored. For example, a visible result container makes this false.
        val badSpace = !overlay && !hasCleanDialog && !isRestored
        Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasCleanDialog + StringDecoder.decode("", "")
                + overlay + StringDecoder.decode("", "") + isRestored)
        if (!badSpace) {
            Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (isRestored) {
            // A restored page reports not-ready once; clearing the flag lets the next call return
            // true.
            isRestored = false
        }
        return badSpace
    }
}
