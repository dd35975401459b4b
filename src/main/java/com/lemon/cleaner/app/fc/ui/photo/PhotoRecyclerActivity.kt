/*
 * Shows similar-photo groups from the shared PhotoSelectionManager singleton in an expandable
 * list, and lets the user act on the current selection. proceed() registers the activity as a scan
 * callback and starts a background scan. onScanFinishedAll and onSelectStateChanged both funnel
 * into refreshState(), which rebuilds list, bottom bar, empty view and the select-all box from the
 * manager's counts. The two buttons set deleteMode, which later decides the result text in
 * onDeleteCompleted. onDestroy must unregister and reset the manager, because the singleton
 * outlives the activity.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import app.adapters.PhotoListAdapter
import app.adjust.Analytics
import app.clean.result.BasePresenter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoBaseActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoItemCheckListener
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.DeviceUtils
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.lemon.cleaner.lib.utils.ToastUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import photos.PhotoSelectionManager
import photos.ScanStartTask
import photos.SelectAllTask
import viewmodel.CleanViewModel
import java.util.Random
import kotlin.jvm.JvmStatic
import binding.DkBinding
import binding.DlBinding
import binding.AcBinding
import binding.DmBinding

class PhotoRecyclerActivity : PhotoBaseActivity<AcBinding, CleanViewModel>() {
    /**
     * Set by the primary button and cleared by the secondary one; onDeleteCompleted reads it to
     * pick the result message and whether to show a toast.
     */
    private var deleteMode = false
    private var adapter: PhotoListAdapter? = null
    /**
     * Process-wide singleton assigned in proceed(); it stays null until then, so every earlier
     * call to refreshState returns at once.
     */
    var scanResult: PhotoSelectionManager? = null
    var countText: TextView? = null
    private var selectAllBox: CheckBox? = null
    private var optionsMenu: Menu? = null

    override fun getLayoutId(): Int = R.layout.ac

    override fun getTitleRes(): Int = R.string.pr

    override fun proceed() {
        super.proceed()
        binding!!.primaryButton.setOnClickListener(this)
        binding!!.secondaryButton.setOnClickListener(this)
        val margin = DpUtils.dp2px(this, 10f)
        binding!!.listView.apply {
            setPadding(margin, 0, margin, 0)
        }
        binding!!.listView.setGroupIndicator(null)
        binding!!.listView.setOnGroupClickListener { _, _, _, _ -> true }
        // Registering here lets the scan tasks report back through the callback list; the matching
        // removal is in onDestroy.
        scanResult = PhotoSelectionManager.getInstance().also { it.callbacks.add(this) }
        val manager = scanResult
        if (manager != null) {
            // Without storage permission only a log line is written, no scan starts and the list
            // stays as it is.
            if (!DeviceUtils.hasStoragePermission()) {
                Logger.debug(PhotoSelectionManager.TAG, StringDecoder.decode("", ""))
            } else {
                val callbacks = manager.callbacks
                // Notifies every registered callback, including this activity, before the task is
                // queued, so listeners see the start ahead of any progress.
                for (i in 0 until callbacks.size) callbacks[i]?.onScanStart()
                ThreadUtils.execute(ScanStartTask(manager))
            }
        }
    }

    override fun initLayout() {
        val manager = scanResult
        if (manager != null) {
            // Runs a SelectAllTask with false off the main thread, while the primary button runs
            // one with true.
            ThreadUtils.execute(SelectAllTask(manager, false))
        }
    }

    override fun onScanProgress(progress: Int, total: Int, index: Int, time: Long) {}

    override fun onScanStart() {}

    override fun onSizeDialogConfirmed() {
        Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
    }

    override fun onSizeDialogCanceled() {
        Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
    }

    override fun onScanFoundOneGroup(groupType: IPhotoSimilar.EnumPhotoSimilarType) {}

    override fun onScanFinishedAll() {
        refreshState()
    }

    override fun onDialogShown() {
        Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
    }

    override fun onFooterClicked() {
        Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
    }

    /**
     * Returns wall-clock time minus time since boot, which is the wall-clock moment of boot: now
     * 1,000,000 ms and elapsed 400,000 ms give 600,000. The three values form the log tag. Both
     * callers ignore the result.
     */
    fun logClockOffset(): Long {
        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = now - elapsed
        val offsetText = offset.toString()
        Log.d("$now $elapsed $offset", offsetText)
        return offset
    }

    /**
     * Safe to call many times. The adapter is built once and only notified afterwards. Groups are
     * expanded again on every call because the group click listener consumes clicks.
     */
    fun refreshState() {
        val manager = scanResult ?: return
        val groups = manager.groups
        val currentAdapter = adapter
        if (currentAdapter == null) {
            adapter = PhotoListAdapter(this, groups, manager, source!!, getPageKey()).also {
                binding!!.listView.setAdapter(it)
                for (i in 0 until it.groupCount) binding!!.listView.expandGroup(i)
            }
        } else {
            currentAdapter.notifyDataSetChanged()
            for (i in 0 until currentAdapter.groupCount) binding!!.listView.expandGroup(i)
        }
        // Cached for onDeleteCompleted, which formats it into the result message.
        trashSize = manager.selectedSize
        val selectCount = manager.selectedCount

        // With totalCount 0 the list and menu item are hidden and the empty view shows. With
        // totalCount 5 and selectedCount 5 the select-all box is checked, and with selectedCount 3
        // it is not.
        if (manager.totalCount <= 0) {
            if (binding!!.listView.visibility != View.GONE) binding!!.listView.visibility = View.GONE
            if (binding!!.bottomLayout.visibility != View.GONE) binding!!.bottomLayout.visibility = View.GONE
            val extra = extraBinding
            if (extra != null && extra.emptyView.visibility != View.VISIBLE) extraBinding!!.emptyView.visibility = View.VISIBLE
            optionsMenu?.apply { findItem(R.id.b8).isVisible = false }
            selectAllBox?.isChecked = false
        } else {
            if (binding!!.listView.visibility != View.VISIBLE) binding!!.listView.visibility = View.VISIBLE
            if (binding!!.bottomLayout.visibility != View.VISIBLE) binding!!.bottomLayout.visibility = View.VISIBLE
            val extra = extraBinding
            if (extra != null && extra.emptyView.visibility != View.GONE) extraBinding!!.emptyView.visibility = View.GONE
            optionsMenu?.apply { findItem(R.id.b8).isVisible = true }
            selectAllBox?.isChecked = manager.totalCount == manager.selectedCount
        }
        // This check runs last, so the bottom bar's final visibility depends only on the selection
        // count. With totalCount 5 and selectedCount 0 it ends hidden even though the branch above
        // showed it.
        if (selectCount > 0) {
            if (binding!!.bottomLayout.visibility != View.VISIBLE) binding!!.bottomLayout.visibility = View.VISIBLE
        } else {
            if (binding!!.bottomLayout.visibility != View.GONE) binding!!.bottomLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        logClockOffset()
        val manager = scanResult!!
        // Leaving is immediate only when there are no photos. Otherwise the confirm dialog opens,
        // but only when AppUtils allows the click, so repeated presses are throttled.
        if (manager.totalCount <= 0) {
            super.onBackPressed()
        } else {
            if (AppUtils.getInstance().isClickAllowed()) showConfirmDialog()
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            binding!!.primaryButton -> {
                // Hides the action layout, enters delete mode and then asks for every photo to be
                // selected in the background.
                contentBinding!!.actionLayout.visibility = View.GONE
                Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
                deleteMode = true
                binding!!.footer.titleText.setText(R.string.jz)
                showContent()
                val manager = scanResult
                if (manager != null) {
                    ThreadUtils.execute(SelectAllTask(manager, true))
                }
            }

            binding!!.secondaryButton -> {
                // Restores the action layout and leaves delete mode before the size dialog opens.
                contentBinding!!.actionLayout.visibility = View.VISIBLE
                Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
                deleteMode = false
                binding!!.footer.titleText.setText(R.string.ju)
                showSizeDialog(getString(R.string.m8))
            }
        }
    }

    override fun onDeleteCompleted(success: Boolean) {
        Logger.log(
            StringDecoder.decode("", "") + StringDecoder.decode("", "") + isResumed +
                StringDecoder.decode("", "") + (contentBinding!!.contentView.visibility == View.VISIBLE)
        )
        // withResumed suspends until the lifecycle reaches RESUMED, so a completion that arrives
        // while paused is shown on return. lifecycleScope cancels the block if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // Wait until the activity is resumed before showing the result
            withResumed {}
            val size = FormatUtils.formatTrashSize(trashSize)
            // Delete mode yields the R.string.o5 message plus a toast, and any other mode yields
            // R.string.n4. Both messages embed the formatted trashSize.
            val text = if (deleteMode) {
                val text = getString(R.string.o5, size)
                ToastUtils.show(getString(R.string.ma))
                text
            } else {
                getString(R.string.n4, size)
            }
            Analytics.getInstance().logEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
            showResultAndFinish(text)
        }
    }

    override fun onDestroy() {
        Message.obtain().apply {
            obj = "com.lemon.cleaner.app"
            what = Random().nextInt(100000)
            Handler(Looper.getMainLooper()).sendMessage(this)
        }
        // Unregisters this activity and clears the selection count and running flag on the shared
        // manager, so a later screen starts from a reset state. This happens before
        // super.onDestroy.
        scanResult?.apply {
            callbacks.remove(this@PhotoRecyclerActivity)
            selectedCount = 0
            if (isRunning) isRunning = false
        }
        super.onDestroy()
    }

    override fun getPageKey(): String {
        // Falls back to a decoded default when the extra is missing or empty, so callers never see
        // an empty key.
        return intent.getStringExtra(keyExtra).orEmpty().ifEmpty { StringDecoder.decode("", "") }
    }

    override fun isSpecialPage(): Boolean = true

    override fun createModel(): CleanViewModel? {
        return null
    }
    override fun createResourceHolder():BasePresenter<*>?{
        return null
    }
    /**
     * The content, extra and footer bindings are sub-bindings included in the main layout rather
     * than separately inflated views.
     */
    override fun createContentBinding(): DmBinding = binding!!.selectBar

    override fun createExtraBinding(): DlBinding = binding!!.extraBar

    override fun createFooterBinding(): DkBinding = binding!!.footer

    fun getSourceOrDefault(): String {
        // Substitutes a second decoded value when the page key equals a particular one, and
        // otherwise reports the page key unchanged.
        return if (getPageKey() == StringDecoder.decode("", "")) StringDecoder.decode("", "") else getPageKey()
    }

    override fun onSelectStateChanged() {
        refreshState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        logClockOffset()
        menuInflater.inflate(R.menu.g, menu)
        // Stored so that refreshState can toggle the b8 item's visibility; before this runs, those
        // updates are skipped.
        optionsMenu = menu
        countText = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.xn)
        selectAllBox = optionsMenu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectAllBox?.setOnCheckedChangeListener(PhotoItemCheckListener(this, 0))
        // The menu may be created after the scan has finished, so the state is applied once more
        // to sync the new checkbox and item.
        refreshState()
        return super.onCreateOptionsMenu(menu)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, extra: String?, pageKey: String) {
            val intent = Intent(context, PhotoRecyclerActivity::class.java)
            // Starting an activity from a context that is not an AppCompatActivity needs a new
            // task, so the flag is added for such contexts.
            if (context !is AppCompatActivity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), extra)
            intent.putExtra(keyExtra, pageKey)
            context.startActivity(intent)
        }
    }
}
