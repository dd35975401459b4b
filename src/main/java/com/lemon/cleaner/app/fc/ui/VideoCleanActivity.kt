/*
 * Shows scanned videos grouped by category, lets the user tick single videos or whole categories,
 * and asks for confirmation on back. When the scan ends, onScanEnd turns the presenter's
 * categories into VideoGroup rows: one type-0 header per category, each holding type-1 video rows
 * in its children, and only the headers are handed to the adapter at first. Tapping a header
 * inserts or removes its children in the adapter's list, and tapping a video opens a details
 * dialog. The presenter from createResourceHolder, reached through resourceHolder, holds the
 * shared state: categories, totalSize, both dialogs and scanFinished.
 */
package com.lemon.cleaner.app.fc.ui

import app.adapters.VideoTrashAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.BaseDialog
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.dialog.DialogParams
import com.lemon.cleaner.app.main.adapter.VideoCategoryModel
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import androidx.databinding.ViewDataBinding
import com.lemon.cleaner.app.main.adapter.VideoItem
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import binding.D8Binding
import binding.DdBinding
import binding.AnBinding
import cleaner.locale.SizeFormatter
import viewmodel.CleanViewModel
import viewmodel.VideoCleanViewModel
import app.model.VideoGroup
import app.clean.result.BasePresenter
import app.clean.result.VideoDialogClickListener
import app.clean.result.VideoDialogKeyListener
import app.clean.result.VideoCleanPresenter

/**
 * Scans video files and lets the user clean them.
 */
class VideoCleanActivity :
    BaseFunctionActivity<AnBinding, CleanViewModel>() {

    /**
     * Created in proceed and null before that; the listeners reach it through presenter.activity
     * with !!, so they rely on proceed having run first.
     */
    @JvmField
    var adapter: VideoTrashAdapter? = null

    companion object Launcher {
        /**
         * A null or non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because Android needs a new
         * task to start an activity from outside an Activity; the source is normalized before it
         * is stored as an extra.
         */
        fun newIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, VideoCleanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, source: String?, extra: String) {
            val intent = newIntent(activity, StatisticsReporter.normalizeName(source))
            intent.putExtra(StringDecoder.decode("", ""), extra)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.an

    override fun getPageKey(): String = StringDecoder.decode("", "")

    override fun getTitleRes(): Int = R.string.pi

    override fun getAdContainer(): ViewGroup? = binding!!.q

    /**
     * Returns true only when no loading dialog or interstitial is showing, the progress view p is
     * hidden and the screen was not just restored. isRestored is one-shot: after a restore the
     * first call returns false and clears it, so a later call can return true.
     */
    override fun isReady(): Boolean {
        // No ad while the scan progress view is visible
        val isOnProgress = binding!!.p.visibility == View.VISIBLE

        val result =
            isLoadingDialogShown || isInsertAdShowing()
        val ready = !result && !isOnProgress && !isRestored
        Logger.log(
            StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                    isOnProgress + StringDecoder.decode("", "") +
                    result + StringDecoder.decode("", "") + isRestored
        )

        if (!ready) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (isRestored) {
            isRestored = false
        }
        return ready
    }

    /**
     * NewInstanceFactory builds VideoCleanViewModel through its no-argument constructor, and the
     * provider keeps that one instance for this activity across configuration changes.
     */
    override fun createModel(): CleanViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(VideoCleanViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Boot time is wall-clock time minus time since boot, e.g. 1,000,000 ms now and 400,000 ms
        // elapsed gives 600,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ', bootTime, bootTimeText
        )
        // The icon is set before super.initView runs.
        binding!!.u.r.setImageResource(R.mipmap.e)
        super.initView(savedInstanceState)
    }

    override fun proceed() {
        super.proceed()
        // Starts with an empty list; rows arrive only later through addItems in onScanEnd.
        adapter = VideoTrashAdapter(this, ArrayList())
        adapter!!.listener = object : VideoTrashAdapter.OnVideoCheckListener {
            override fun onVideoChecked(group: VideoGroup?) {
                // Type 0 is a category header and type 1 a single video; any other type is
                // ignored.
                val type = group!!.type
                // 0: category header, 1: single video
                if (type == 0) {
                    val presenter = resourceHolder as VideoCleanPresenter
                    val category: VideoCategoryModel = group.category
                    // When the presenter has no binding, the tap changes nothing.
                    if (presenter.hasBinding()) {
                        // Toggling a header flips the category flag and copies it onto every video
                        // in it.
                        category.allSelected = !category.allSelected
                        for (item: VideoItem in category.videoItems) {
                            item.info.isSelected = category.allSelected
                        }
                        val categories = presenter.categories!!
                        // Every category's flag is then rebuilt from its items. A category with no
                        // videos ends up true, because all on an empty list is true.
                        for (each: VideoCategoryModel in categories) {
                            each.allSelected = each.videoItems.all { it.info.isSelected }
                        }
                        // The button is refreshed after the flags change, and the whole list is
                        // redrawn because both header and child checkboxes may have changed.
                        presenter.refreshClearButton()
                        val activity = presenter.activity!!
                        (activity as VideoCleanActivity).adapter!!.notifyDataSetChanged()
                    }
                } else if (type == 1) {
                    val presenter = resourceHolder as VideoCleanPresenter
                    val item: VideoItem = group.videoItem
                    val category: VideoCategoryModel = group.category
                    if (presenter.hasBinding()) {
                        item.info.isSelected = !item.info.isSelected
                        val selected = item.info.isSelected
                        // The category counts as fully selected only if this video is now ticked
                        // and so is every other. With 3 videos and 2 ticked, ticking the third
                        // gives true; unticking any gives false.
                        category.allSelected =
                            selected && category.videoItems.all { it.info.isSelected }
                        presenter.refreshClearButton()
                        val activity = presenter.activity!!
                        (activity as VideoCleanActivity).adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        adapter!!.itemClickListener = object : BaseBindingAdapter.ItemClickListener<VideoGroup, ViewDataBinding> {
            override fun onItemClick(
                holder: BindingViewHolder<ViewDataBinding>,
                position: Int,
                data: VideoGroup,
            ) {
                val group = data as VideoGroup?
                if (group != null) {
                    val binding = holder.binding
                    // D8Binding rows are category headers; their children are the video rows to
                    // show or hide.
                    if (binding is D8Binding) {
                        val groupBinding = binding as D8Binding
                        val expanded: Boolean = group.isExpanded
                        val videos: List<VideoGroup> = group.children

                        // isExpanded still holds the state before this tap, since it is flipped
                        // further down. Collapsing removes the children from the list by equality,
                        // and expanding inserts them right after the header's current position.
                        if (expanded) {
                            val res: Int = if (group.isExpanded) R.mipmap.ai else R.mipmap.ah
                            groupBinding.q.setImageResource(res)
                            val trashAdapter = adapter!!
                            holder.bindingAdapterPosition
                            trashAdapter.items.removeAll(videos)
                            trashAdapter.notifyDataSetChanged()
                        } else {
                            val trashAdapter = adapter!!
                            trashAdapter.items.addAll(
                                holder.bindingAdapterPosition + 1,
                                videos,
                            )
                            trashAdapter.notifyDataSetChanged()
                        }
                    } else if (binding is DdBinding) {
                        // DdBinding rows are single videos and open a details dialog.
                        val item = group.videoItem as VideoItem
                        group.category as VideoCategoryModel
                        val presenter = resourceHolder as VideoCleanPresenter
                        val handled = booleanArrayOf(false)
                        // A dialog is built only while presenter.confirmDialog is null, so
                        // repeated taps while one is held do not stack dialogs.
                        if (presenter.confirmDialog == null) {
                            val builder: CommonDialog.Builder = CommonDialog.Builder()
                            val videoInfo: VideoInfo = item.info
                            val params: DialogParams = builder.config
                            // The dialog shows the video title, its play path in the negative slot
                            // and its formatted size in the positive slot.
                            params.title = videoInfo.title
                            params.negativeText = videoInfo.playPath
                            params.positiveText = SizeFormatter.formatSize(videoInfo.size)
                            val built = builder.build()
                            presenter.confirmDialog = built
                            // The dialog cannot be cancelled, so it closes only through its
                            // buttons or the key listener.
                            built.isCancelable = false
                            val activity = presenter.activity!!
                            val screen = activity as VideoCleanActivity
                            // The one-element handled array is shared with the cancel listener.
                            builder.setCancelButton(
                                screen.getString(R.string.q0),
                                com.applovin.impl.v9_2(4, presenter, handled, item)
                            )
                            builder.setConfirmButton(
                                screen.getString(R.string.lc),
                                VideoDialogClickListener(presenter, 4)
                            )
                            params.keyListener = VideoDialogKeyListener(presenter, 1)
                            val playDialog: BaseDialog<*> = presenter.confirmDialog!!
                            playDialog.show(
                                screen.getSupportFragmentManager(),
                                VideoCleanPresenter.TAG
                            )
                            StatisticsReporter.reportEventJ(activity)
                        }
                    }
                    // The flag flips for every row type, including video rows, and only the tapped
                    // row is then redrawn at its current position.
                    group.isExpanded = !group.isExpanded //二级列表展开，收缩
                    adapter!!.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
        // The list is vertical and not reversed.
        binding!!.u.t.setAdapter(adapter)
        binding!!.u.t.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        // The presenter's onResume is called here directly, once the list is set up.
        resourceHolder!!.onResume()

        binding!!.u.q.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 8))

        binding!!.r.playAnimation()
    }

    override fun onScanEnd(
        message: String?,
        loading: Boolean,
    ) {
        // Nothing else happens while still loading or once the presenter has lost its binding.
        super.onScanEnd(message, loading)
        if (loading) {
            return
        }
        val presenter: VideoCleanPresenter = resourceHolder as VideoCleanPresenter
        if (!presenter.hasBinding()) {
            return
        }
        // The back-press dialog is dismissed with state loss allowed, so this still works after
        // the activity's state has been saved.
        if (presenter.resultDialog != null && presenter.resultDialog!!.isDialogShowing()) {
            presenter.resultDialog!!.dismissAllowingStateLoss()
        }

        val activity = presenter.activity!! as VideoCleanActivity

        activity.tryShowScanInsert()

        val categories = presenter.categories
        // A null or empty result closes the screen at once with a zero timeout.
        if (categories == null || categories.isEmpty()) {
            activity.finishWithTimeout(0L)
        } else {
            // The progress tips stop and the progress view p is swapped for the result container.
            activity.scanProgressTips.cancelJob()
            TextUtils.isEmpty(null)
            activity.binding!!.p.visibility = View.GONE
            activity.binding!!.u.s.visibility = View.VISIBLE

            // Two categories with 3 and 2 videos give 2 header rows for the adapter, holding 3 and
            // 2 children, 7 VideoGroup objects in all; the children appear only on expand.
            val groups = ArrayList<VideoGroup>()
            for (category: VideoCategoryModel in categories) {
                val categoryGroup = VideoGroup()
                categoryGroup.type =
                    0
                categoryGroup.category =
                    category
                for (index in category.videoItems.indices) {
                    val videoGroup = VideoGroup()
                    videoGroup.category =
                        category
                    videoGroup.type =
                        1
                    videoGroup.parent =
                        categoryGroup
                    videoGroup.videoItem =
                        categoryGroup.category.videoItems[index]
                    categoryGroup.children.add(videoGroup)
                }
                groups.add(categoryGroup)
            }

            //Show result views
            val size = SizeFormatter.formatSizeParts(presenter.totalSize)
            // The first two parts of the formatted total size go into two separate text views.
            activity.binding!!.u.u.text = (size[0])
            activity.binding!!.u.v.text = (size[1])
            activity.binding!!.u.t.visibility = View.VISIBLE
            activity.adapter!!.addItems(groups)

            // The clear button is refreshed after the list is filled, so it reflects the initial
            // selection.
            presenter.refreshClearButton()
        }
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return VideoCleanPresenter(this)
    }

    /**
     * super is not called, so back never closes the screen directly; it goes through the dialog
     * below instead.
     */
    override fun onBackPressed() {
        val message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)

        // Works only when AppUtils allows the click; otherwise back does nothing here.
        if (AppUtils.getInstance().isClickAllowed()) {
            reportScanEvent()
            val presenter: VideoCleanPresenter = resourceHolder as VideoCleanPresenter
            if (!presenter.hasBinding()) {
                return
            }
            val activity = presenter.activity
            if (activity != null) {
                val screen = activity as VideoCleanActivity
                if (!screen.isFinishing) {
                    val builder: CommonDialog.Builder = CommonDialog.Builder()
                    val title = screen.getString(R.string.pi)
                    val params: DialogParams = builder.config
                    params.title = title
                    // The message text depends on whether the scan has finished.
                    params.message =
                        screen.getString(if (presenter.scanFinished) R.string.lk else R.string.ll)
                    // The dialog is kept in the presenter so onScanEnd can dismiss it later.
                    presenter.resultDialog = builder.build()

                    // Both buttons go to the same listener type, told apart by codes 2 and 3.
                    builder.setCancelButton(screen.getString(R.string.jz), VideoDialogClickListener(presenter, 2))
                    builder.setConfirmButton(screen.getString(R.string.jy), VideoDialogClickListener(presenter, 3))

                    StatisticsReporter.reportEventE(activity)

                    val dialog: BaseDialog<*> = presenter.resultDialog!!
                    dialog.show(
                        screen.getSupportFragmentManager(),
                        StringDecoder.decode("", "")
                    )
                }
            }
        }
    }
}
