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
import base.ItemActionListener
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import binding.AmBinding
import binding.D9Binding
import cleaner.locale.FormatUtils2
import app.clean.result.BasePresenter
import presenters.PresenterClickListener
import presenters.PresenterKeyListener
import app.clean.result.TrashClearPresenter
import trashdata.CleanViewModel
import trashdata.TrashGroup

class TrashCleanActivity : BaseFunctionActivity<AmBinding, CleanViewModel>() {

    companion object Launcher {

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
            val intent = createIntent(activity, StatisticsReporter.normalizeName(source))
            intent.putExtra(StringDecoder.decode("", ""), junkSource)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.am

    override fun getTitleRes(): Int = R.string.ph

    override fun createModel(): CleanViewModel? = null

    override fun getPageKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup {
        val container = binding!!.adContainer
        return container
    }

    override fun proceed() {
        super.proceed()
        val trashAdapter = AppTrashAdapter(this, ArrayList())
        adapter = trashAdapter
        trashAdapter.itemClickListener = BaseBindingAdapter.ItemClickListener<TrashGroup?> { holder, _, item ->
            item ?: return@ItemClickListener
            if (holder.binding is D9Binding) {
                val childGroup = item.info
                val presenter = this@TrashCleanActivity.presenter as TrashClearPresenter
                if (presenter.hasBinding()) {
                    val host = presenter.activity ?: return@ItemClickListener
                    val activity1 = host as TrashCleanActivity
                    if (!activity1.isFinishing && presenter.resultDialog == null) {
                        val builder = CommonDialog.Builder()
                        val title = childGroup.desc
                        builder.config.title = title
                        builder.config.negativeText = childGroup.path
                        builder.config.positiveText = FormatUtils2.formatSize(childGroup.size)
                        val dialog = builder.build()
                        presenter.resultDialog = dialog
                        dialog.isCancelable = false
                        builder.setCancelButton(activity1.getString(R.string.ld), ItemActionListener(13, presenter, childGroup))
                        builder.setConfirmButton(activity1.getString(R.string.lc), PresenterClickListener(presenter, 4))
                        builder.config.keyListener = PresenterKeyListener(presenter, 1)
                        presenter.resultDialog!!.show(activity1.supportFragmentManager, StringDecoder.decode("", ""))
                        StatisticsReporter.reportDetailDialog(host)
                    }
                }
            }
        }
        trashAdapter.listener = AppTrashAdapter.OnTrashCheckListener { item, isChecked ->
            val audio = item!!.info
            val image = item.parent.info
            val presenter = this@TrashCleanActivity.presenter as TrashClearPresenter
            audio.isSelected = isChecked
            val audioFiles = audio.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
            audioFiles?.forEach {
                it.isSelected = isChecked
            }
            if (image != null) {
                // the parent stays selected only while every child is selected
                val imageFiles = image.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                val drawables = imageFiles?.all { it.isSelected }
                image.isSelected = drawables ?: true
            }
            (this@TrashCleanActivity.presenter as TrashClearPresenter).updateCleanButton()
            adapter!!.notifyDataSetChanged()
        }
        binding!!.content.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.content.recyclerView.adapter = adapter
        presenter!!.onResume()
        binding!!.content.cleanButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 10))
        binding!!.progressView.start()
    }

    override fun onBackPressed() {
        var message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        if (AppUtils.getInstance().canHandleClick()) {
            onExitRequested()
            val presenter = this.presenter as TrashClearPresenter
            if (presenter.hasBinding()) {
                val host = presenter.activity
                if (host != null) {
                    val activity1 = host as TrashCleanActivity
                    if (!activity1.isFinishing) {
                        val builder = CommonDialog.Builder()
                        val title = activity1.getString(R.string.ph)
                        builder.config.title = title
                        val exitMessage = activity1.getString(if (presenter.scanFinished) R.string.lk else R.string.ll)
                        builder.config.message = exitMessage
                        presenter.exitDialog = builder.build()
                        builder.setCancelButton(activity1.getString(R.string.jz), PresenterClickListener(presenter, 2))
                        builder.setConfirmButton(activity1.getString(R.string.jy), PresenterClickListener(presenter, 3))
                        StatisticsReporter.reportExitDialog(host)
                        presenter.exitDialog!!.show(activity1.supportFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return TrashClearPresenter(this)
    }

    override fun onScanStart2(source: String?, pending: Boolean) {
        super.onScanStart2(source, pending)
    }

    @JvmField
    var adapter: AppTrashAdapter? = null

    override fun isReady(): Boolean {
        val hasCleanDialog = binding!!.loadingView.visibility == View.VISIBLE || binding!!.resultLayout.container.visibility == View.VISIBLE
        val hasLoadingDialog = isLoadingDialogShown()
        val overlay = hasLoadingDialog || isReady2()
        val badSpace = !overlay && !hasCleanDialog && !isRestored
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasCleanDialog + StringDecoder.decode("", "")
                + overlay + StringDecoder.decode("", "") + isRestored)
        if (!badSpace) {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (isRestored) {
            isRestored = false
        }
        return badSpace
    }
}
