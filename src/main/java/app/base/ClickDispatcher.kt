/*
 * One View.OnClickListener class whose type code picks the click handler, with first and second
 * cast inside each branch to the objects that handler needs. A mismatched type and pair fails with
 * ClassCastException only when the view is clicked. Types 0, 1, 8 and 15 forward a row tap to an
 * adapter's listener; 3, 4, 6 and 7 start photo screens; 2, 11, 12 and 13 start an intent or open
 * a file for a package or file; 5 toggles a group's selection. Types 9, 10 and 14 act on dialogs
 * or alerts, and any other type finishes a screen. Many branches first ask AppUtils canClick and
 * do nothing when it refuses.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.media3.common.v0_2

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.dialog.StringListAdapter
import com.lemon.cleaner.app.fc.helper.FileOpenHelper
import com.lemon.cleaner.app.fc.permission.manager.PermissionDetailActivity
import com.lemon.cleaner.app.clean.ui.CleanActivity
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity
import com.lemon.cleaner.app.fc.ui.TrashCleanActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressPreviewActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoBaseActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoListActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoPreviewActivity
import com.lemon.cleaner.app.main.HomeFragmentGuide
import com.lemon.cleaner.app.main.adapter.RepeatFileAdapter
import com.lemon.cleaner.app.main.adapter.RepeatFileItem
import com.lemon.cleaner.app.rcmd.LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.ToastUtils

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import app.adapters.CategoryHeaderAdapter
import app.adapters.SimilarPhotoGroupAdapter
import app.adapters.PhotoCompressGroupAdapter
import app.adapters.PhotoListAdapter
import app.adapters.PhotoSimilarAdapter
import app.adjust.Analytics
import app.clean.result.ProfessionalClearPresenter
import app.clean.result.RepeatFileCleanPresenter
import app.clean.result.TrashClearPresenter
import app.config.AppGroup
import photos.FileGroup
import model.FileRecord
import app.settings.EventLogger

import java.io.File

/**
 * Shared click listener; [type] selects the handler, [first] and [second] are its targets.
 */
class ClickDispatcher(
    val type: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Row tap from BaseBindingAdapter: nothing happens without an itemClickListener, when
            // the holder's position is -1 or past the list, or when canClick refuses. The model
            // passed on is the one at the current position, not the one bound earlier.
            0 -> {
                first as BaseBindingAdapter<Any, ViewDataBinding>
                second as BindingViewHolder<ViewDataBinding>
                val listener = first.itemClickListener ?: return
                if (second.bindingAdapterPosition >= 0 &&
                    second.bindingAdapterPosition < first.items.size && AppUtils.getInstance().canClick()) {
                    val item = first.items[second.bindingAdapterPosition]
                    listener.onItemClick(second, second.bindingAdapterPosition, item)
                }
            }
            // Row tap from StringListAdapter: a position of -1 leaves the let block without
            // calling onPositionClick, and a null clickListener skips the whole block.
            1 -> {
                val adapter = first as StringListAdapter
                val holder = second as StringListAdapter.StringViewHolder
                adapter.clickListener?.let {
                    val position = holder.bindingAdapterPosition
                    if (position < 0) return@let
                    adapter.items!![holder.bindingAdapterPosition]
                    it.onPositionClick(position)
                }
            }
            // Acts only while the package is still in AppInfoManager's app list; otherwise it
            // shows the R.string.ag toast and returns. Before showing it, the toast held in
            // ToastUtils is cancelled and replaced, so repeated taps show one toast rather than a
            // queue; with no AppContext, the branch just returns.
            2 -> {
                with(first as PermissionDetailActivity) {
                    val app = second as AppGroup
                    if (!AppInfoManager.getInstance().getAppList().any { it.packageName == app.packageName }) {
                        val context = AppContext.get()
                        val text = getString(R.string.ag)
                        if (context != null) {
                            ToastUtils.toast?.cancel()
                            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                            ToastUtils.toast = toast
                            toast.show()
                        }
                        return
                    }
                    v0_2.B(
                        "",
                        "",
                        Analytics.getInstance(),
                        StringDecoder.decode("", "")
                    )
                    // isRestored is set before the activity is started, and runCatching absorbs
                    // any exception from startActivity, such as no activity handling the intent,
                    // so the tap cannot crash.
                    isRestored = true
                    runCatching {
                        startActivity(
                            Intent(StringDecoder.decode("", ""))
                                .setData(Uri.fromParts(StringDecoder.decode("", ""), app.packageName, null))
                        )
                    }
                }
            }
            // Category header tap: starts PhotoListActivity with the adapter's tag and the
            // category's similarType as extras.
            3 -> {
                first as CategoryHeaderAdapter
                second as PhotoSimilarCategory
                if (AppUtils.getInstance().canClick()) {
                    val context = first.context
                    val similarType = second.similarType
                    val intent = Intent(context, PhotoListActivity::class.java)
                    // A context that is not an AppCompatActivity needs FLAG_ACTIVITY_NEW_TASK for
                    // startActivity; an activity context starts the screen in its own task.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra(StringDecoder.decode("", ""), first.tag)
                    intent.putExtra(StringDecoder.decode("", ""), similarType)
                    context.startActivity(intent)
                }
            }
            4 -> {
                first as SimilarPhotoGroupAdapter
                second as PhotoSimilarItemInfo
                if (AppUtils.getInstance().canClick()) {
                    // Opens the preview on the tapped item's image path, passing the adapter's
                    // sourceTag and the item's similarType.
                    PhotoPreviewActivity.start(
                        first.context,
                        first.sourceTag,
                        second.similarType,
                        second.imagePath,
                        StringDecoder.decode("", "")
                    )
                }
            }
            5 -> {
                first as PhotoListAdapter
                second as FileGroup
                first.callback.run {
                    // Toggles the whole group: if every file is selected, all become unselected;
                    // otherwise all become selected. Example: 2 of 3 selected gives 3 selected. An
                    // empty group counts as all selected and stays empty.
                    val checked = second.files.all { it.selected }
                    for (item in second.files) {
                        item.selected = !checked
                    }
                    // Runs on the callback after the flags change, so the selection totals and the
                    // redraw both see the new state.
                    updateSelection()
                    notifyChanged()
                }
            }
            // Tap on one photo: starts the preview screen from the fc.ui.photo package, not the
            // PhotoPreviewActivity imported above and used by type 4, and runs without a canClick
            // check. The adapter's title, the file path and the adapter's summary travel as
            // extras.
            6 -> {
                first as PhotoListAdapter
                second as FileRecord
                val context = first.context
                val filePath = second.path
                val summary = first.summary
                val intent = Intent(context, com.lemon.cleaner.app.fc.ui.photo.PhotoPreviewActivity::class.java)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), first.title)
                intent.putExtra(PhotoBaseActivity.keyLabel, filePath)
                intent.putExtra(PhotoBaseActivity.keyExtra, summary)
                context.startActivity(intent)
            }
            7 -> {
                first as PhotoCompressGroupAdapter
                second as ImageInfo
                // Hands the whole ImageInfo to the compress preview screen.
                if (AppUtils.getInstance().canClick()) {
                    PhotoCompressPreviewActivity.start(
                        first.context,
                        second
                    )
                }
            }
            8 -> {
                first as PhotoSimilarAdapter
                second as PhotoSimilarItemInfo
                if (AppUtils.getInstance().canClick()) {
                    first.listener.onItemClick(second)
                }
            }
            // Cancel on the size dialog: second is a one-element BooleanArray shared with the code
            // that built this listener, so setting index 0 here is visible to it.
            // onSizeDialogCanceled runs before the flag is set, and sizeDialog must still be set
            // when the dialog is dismissed; the content is then shown and the layout rebuilt.
            9 -> {
                with(first as PhotoBaseActivity<*, *>) {
                    val isStopped = second as BooleanArray
                    onSizeDialogCanceled()
                    isStopped[0] = true
                    sizeDialog!!.dismissAllowingStateLoss()
                    showContent()
                    initLayout()
                }
            }
            10 -> {
                with(first as CommonDialog) {
                    // The listener is built with a (Boolean) -> Unit here; the dialog is dismissed
                    // before the callback gets false, and the analytics event is logged last.
                    val callback = second as (Boolean) -> Unit
                    dismissAllowingStateLoss()
                    callback.invoke(false)
                    Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }
            // Opens a file from the professional clear result: the event is reported, the
            // CleanActivity is marked restored, and the file opens with that screen's page key,
            // source and extra. resultDialog must still be set; it is dismissed and cleared so it
            // is not dismissed twice.
            11 -> {
                with(first as ProfessionalClearPresenter) {
                    val safeFile = second as ProfessionalInfo
                    StatisticsReporter.reportEventK(activity)
                    (activity as CleanActivity).run {
                        isRestored = true
                        FileOpenHelper.openFile(
                            this,
                            safeFile.path,
                            getPageKey(),
                            source,
                            extra
                        )
                    }
                    resultDialog!!.dismissAllowingStateLoss()
                    resultDialog = null
                }
            }
            // Same flow for a RepeatFileItem, but isRestored is set before the report. The path
            // joins directory and name, e.g. /sdcard/a and b.jpg give /sdcard/a/b.jpg.
            // confirmDialog must still be set.
            12 -> {
                with(first as RepeatFileCleanPresenter) {
                    val item = second as RepeatFileItem
                    (activity as RepeatFileActivity).isRestored = true
                    StatisticsReporter.reportEventK(activity)
                    FileOpenHelper.openFile(
                        activity,
                        item.info.path + File.separator + item.info.filename,
                        (activity as RepeatFileActivity).getPageKey(),
                        (activity as RepeatFileActivity).source,
                        (activity as RepeatFileActivity).extra
                    )
                    confirmDialog!!.dismissAllowingStateLoss()
                    confirmDialog = null
                }
            }
            // Same flow as type 11, using TrashCleanActivity and the TrashInfo's own path;
            // resultDialog must still be set.
            13 -> {
                with(first as TrashClearPresenter) {
                    val item = second as TrashInfo
                    StatisticsReporter.reportEventK(activity)
                    (activity as TrashCleanActivity).isRestored = true
                    FileOpenHelper.openFile(
                        activity,
                        item.path,
                        (activity as TrashCleanActivity).getPageKey(),
                        (activity as TrashCleanActivity).source,
                        (activity as TrashCleanActivity).extra
                    )
                    resultDialog!!.dismissAllowingStateLoss()
                    resultDialog = null
                }
            }
            // second must hold at least one element, and its first entry must be non-null; that
            // string is shown as the alert.
            14 -> {
                first as HomeFragmentGuide
                second as List<String?>
                first.showAlert(second[0]!!)
            }
            // No canClick check here; a null clickListener makes the tap do nothing.
            15 -> {
                val adapter = first as RepeatFileAdapter
                val item = second as RepeatFileItem
                adapter.clickListener?.onItemClick(item)
            }
            else -> {
                // Any type other than 0 to 15: finishes the screen held in first, then reports the
                // end for the key in second with true.
                first as LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER
                with(first) {
                    val key = second as String
                    finish()
                    EventLogger.reportEnd(key, true)
                }
            }
        }
    }
}
