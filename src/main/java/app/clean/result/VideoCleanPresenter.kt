/*
 * Finds video files through the video-clear SDK, groups them into category models, and deletes the
 * ones the user selected. onResume starts a scan. Its onFinished callback builds the categories
 * list, fills in missing durations from the files, attaches an app icon to each category, sorts
 * the list and reports the count to the activity on the UI thread. getSelectedSize and
 * refreshClearButton recompute the selection from the items' isSelected flags. clearSelected sends
 * the selected VideoInfo objects to the SDK with a VideoClearCallback, which then rewrites the
 * same categories list and reads selectedSize back. release dismisses whichever dialogs are
 * showing.
 */
package app.clean.result

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import cleaner.locale.SizeFormatter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.ui.VideoCleanActivity
import com.lemon.cleaner.app.main.adapter.VideoCategoryModel
import com.lemon.cleaner.app.main.adapter.VideoItem
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppInfoEntry
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import binding.AnBinding
import java.io.File
import java.util.Collections

class VideoCleanPresenter(activity: VideoCleanActivity?) : BasePresenter<VideoCleanActivity>(activity) {
    /**
     * This list is rebuilt by the scan callback and edited in place by VideoClearCallback after a
     * deletion, so both classes share these model objects.
     */
    val categories = ArrayList<VideoCategoryModel>()
    /**
     * This can be null. onResume force-unwraps it, while clearSelected uses a safe call and then
     * simply skips the deletion.
     */
    var videoClear: IVideoClear? = ClearSDKUtils.getVideoClearImpl(activity)
    /**
     * Holds the sum of the SDK-reported category totals from the last processed scan. Nothing in
     * this class updates it after a deletion.
     */
    var totalSize: Long = 0
    /**
     * Set only by clearSelected, to the bytes of the items sent for deletion. Java callers see it
     * as getClearedSize/setClearedSize, and VideoClearCallback passes it to finishWithTimeout.
     */
    @get:JvmName("getClearedSize")
    @set:JvmName("setClearedSize")
    var selectedSize: Long = 0
    /**
     * These dialogs are kept so that release can close them.
     */
    var confirmDialog: CommonDialog? = null
    var clearingDialog: CommonDialog? = null
    var resultDialog: CommonDialog? = null
    /**
     * Once this is true it is never reset, so only the first onFinished that reaches the check
     * processes results for this presenter. Scans started by later resumes return early.
     */
    var scanFinished: Boolean = false


    /**
     * Only visible dialogs are dismissed. dismissAllowingStateLoss avoids an exception if the
     * activity state has already been saved.
     */
    override fun release() {
        confirmDialog?.let {
            if (it.isVisible)
                it.dismissAllowingStateLoss()
        }
        clearingDialog?.let {
            if (it.isVisible)
                it.dismissAllowingStateLoss()
        }
        resultDialog?.let {
            if (it.isVisible)
                it.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns early when there is no binding. With nothing selected, the button shows the plain
     * label and is disabled. Otherwise the formatted size is appended directly after the label and
     * the button is enabled.
     */
    fun refreshClearButton() {
        if (!hasBinding()) return

        val totalSelected: Long = getSelectedSize()
        val binding = activity!!.binding as AnBinding
        if (totalSelected == 0L) {
            binding.u.q.setText(R.string.k7)
        } else {
            val sizeStr = SizeFormatter.formatSize(totalSelected)
            binding.u.q.setText(activity!!.getString(R.string.k7) + "" + sizeStr + "")
        }
        binding.u.q.setEnabled(totalSelected != 0L)

    }

    /**
     * Sums every selected item across all categories on each call. For example, selected items of
     * 10 MB and 5 MB in different categories give 15 MB. An empty list or no selection gives 0.
     */
    fun getSelectedSize(): Long {
        var total: Long = 0

        for (category in categories) {
            val items = category.videoItems
            for (videoItem in items) {
                if (videoItem.info.isSelected) {
                    total += videoItem.info.size
                }
            }
        }

        return total
    }

    /**
     * Each resume starts a new scan. The SDK calls back on a thread this code does not choose,
     * which is why the activity update is posted with runOnUiThread.
     */
    override fun onResume() {
        super.onResume()

        videoClear!!.scan(object : ICallbackVideoScan {
            override fun onStart() {
                Logger.log(TAG, StringDecoder.decode("", ""))
            }

            // Only result 1 is processed. Any other result leaves categories unchanged and never
            // calls onScanEnd.
            override fun onFinished(result: Int) {
                if (scanFinished) {
                    return
                }
                scanFinished = true

                Logger.log(TAG, StringDecoder.decode("", "") + result)
                if (result == 1) {
                    if (videoClear != null) {
                        val videoCategories: List<VideoCategory> = videoClear!!.getAppVideoList()
                        // The list and the total are reset first, so they reflect only this scan.
                        categories.clear()
                        totalSize = 0
                        for (category in videoCategories) {
                            val model = VideoCategoryModel(category)
                            for (videoItem in model.videoItems) {
                                val path = videoItem.info.path
                                if (!TextUtils.isEmpty(path)) {
                                    File(path).lastModified()
                                }

                                val info = videoItem.info
                                // The SDK may report no duration, so read it from the file itself
                                if (info.duration == 0L) {
                                    val videoPath = info.playPath
                                    var duration: Long
                                    try {
                                        // The retriever is released on both the success path and
                                        // the failure path. If the metadata is missing, the !!
                                        // throws inside the inner try, durationStr is left unset
                                        // and duration ends as 0. A non-numeric string makes
                                        // toLong throw, and the outer catch also sets 0. For
                                        // example, "12345" gives 12345 ms.
                                        val mediaMetadataRetriever = MediaMetadataRetriever()
                                        var durationStr = ""
                                        try {
                                            mediaMetadataRetriever.setDataSource(videoPath)
                                            durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                            try {
                                                mediaMetadataRetriever.release()
                                            } catch (e: Throwable) {
                                            }
                                        } catch (e: Throwable) {
                                            try {
                                                mediaMetadataRetriever.release()
                                            } catch (e1: Throwable) {
                                            }
                                        }
                                        duration = 0
                                        if (!TextUtils.isEmpty(durationStr)) {
                                            duration = durationStr.toLong()
                                        }
                                    } catch (th: Exception) {
                                        duration = 0
                                    }
                                    info.duration = duration
                                }

                                // Look up the icon of the app that owns this category
                                val manager = AppInfoManager.getInstance()
                                // The app list is loaded lazily, only when its entries have never
                                // been filled.
                                if (manager.entries == null) {
                                    manager.load()
                                }
                                val appInfos: List<AppInfoEntry> = manager.getAppList()
                                var icon: Drawable? = null
                                // The first app whose name exactly equals the category name
                                // supplies the icon. If no app matches, the icon stays null.
                                for (appEntry in appInfos) {
                                    if (TextUtils.equals(model.name, appEntry.appName)) {
                                        icon = appEntry.icon
                                        break
                                    }
                                }
                                model.icon = icon
                                if (model.icon == null) {
                                    model.icon = null
                                }
                            }

                            // Adds the SDK's own category total, not a sum recomputed from the
                            // items.
                            totalSize += category.totalSize
                            categories.add(model)
                        }

                        // The order comes entirely from CombinedFunction(0), whose result is cast
                        // to Int for the comparator.
                        Collections.sort(categories, Comparator { a, b -> CombinedFunction(0).invoke(a, b) as Int })

                        if (categories != null) {
                            Logger.log(TAG, StringDecoder.decode("", "") + categories.size)
                        } else {
                            Logger.log(TAG, StringDecoder.decode("", ""))
                        }
                        ThreadUtils.runOnUiThread(object : Runnable {
                            override fun run() {
                                // The category count is passed to the activity as a string.
                                activity!!.onScanEnd(categories.size.toString() + "", false)
                            }
                        })
                    }
                }
            }

            // Progress is only logged. The UI is not updated until onFinished.
            override fun onProgress(found: Int, folders: Int, path: String) {
                Logger.log(TAG, path)
            }
        })
    }

    /**
     * clearingDialog and activity must both be non-null here, because they are force-unwrapped.
     */
    fun clearSelected() {
        StatisticsReporter.reportEventF(activity)

        clearingDialog!!.dismissAllowingStateLoss()
        val binding = activity!!.binding as AnBinding
        binding.t.p.setVisibility(View.VISIBLE)
        super.onPause()

        // selectedSize is reset and then rebuilt from the current selection. VideoInfo objects go
        // to the SDK, and the matching VideoItem objects go to the callback so it can remove them
        // from the models.
        selectedSize = 0
        val selections = ArrayList<VideoInfo>()
        val selectedItems = ArrayList<VideoItem>()
        for (category in categories) {
            val items = category.videoItems
            for (item in items) {
                val info = item.info
                if (info.isSelected) {
                    selections.add(info)
                    selectedItems.add(item)
                    // For example, selected items of 4 MB and 6 MB set selectedSize to 10 MB,
                    // which is later shown when the activity finishes.
                    selectedSize += item.info.size.toLong()
                }
            }
        }

        // If nothing is selected, clear is never called, so VideoClearCallback never runs and the
        // activity is not finished by it.
        if (selections.size > 0) {
            videoClear?.clear(selections, VideoClearCallback(this, selectedItems))
        }
    }

    companion object {
        /**
         * This tag is used for every Logger call in this class.
         */
        val TAG: String = StringDecoder.decode("", "")
    }
}
