/*
 * Scans for junk belonging to one target package and then clears it, driving ScanActivity through
 * a MediaClearHelper. The scan callback marks matching TrashInfo entries as selected and collects
 * them in foundItems. When all scan tasks end, it tells the activity the scan ended and passes
 * that list to clear. Scanning starts on each onResume. Release cancels whichever operation the
 * activity's state shows as running, then destroys the helper.
 */
package app.clean.result

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import viewmodel.JunkViewModel
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fc.helper.MediaClearHelper
import com.lemon.cleaner.app.fc.ui.ScanActivity
import com.lemon.cleaner.lib.log.Logger
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

/**
 * @see com.lemon.cleaner.app.fc.ui.ScanActivity
 */
class JunkCleanPresenter(activity: ScanActivity) : BasePresenter<ScanActivity>(activity) {

    lateinit var clearHelper: MediaClearHelper
    var dialog: CommonDialog? = null
    val foundItems: ArrayList<TrashInfo> = ArrayList()

    init {
        val callbackScan = object : IClear.ICallbackScan {
            override fun onFoundJunk(category: Int, size: Long, count: Long, info: TrashInfo) {
                Logger.log(com.lemon.cleaner.app.StringDecoder.decode("", ""), com.lemon.cleaner.app.StringDecoder.decode("", "") + info.packageName)
                // Only junk whose package equals the view model's targetPackage is kept. The model
                // must be a JunkViewModel or the cast throws.
                if (TextUtils.equals(info.packageName, (activity.model!! as JunkViewModel).targetPackage)) {
                    info.isSelected = true
                    foundItems.add(info)
                }
            }

            override fun onFoundJunk(size: Long, count: Long, info: TrashInfo) {

            }

            override fun onStart() {
                // 1 marks the activity as scanning
                this@JunkCleanPresenter.activity?.state = 1
            }

            override fun onProgressUpdate(progress: Int, max: Int, path: String?) {

            }

            override fun onSingleTaskEnd(category: Int, size: Long, selectedSize: Long) {

            }

            override fun onAllTaskEnd(canceled: Boolean) {
                Logger.log(com.lemon.cleaner.app.StringDecoder.decode("", ""), com.lemon.cleaner.app.StringDecoder.decode("", ""))
                this@JunkCleanPresenter.activity?.onScanEnd("", false)
                // Clear receives the whole collected list, even when the scan was canceled or
                // nothing matched.
                clearHelper.clear(foundItems)
            }
        }

        val callbackClear = object : IClear.ICallbackClear {
            override fun onStart() {

            }

            override fun onProgressUpdate(progress: Int, max: Int, info: TrashInfo) {

            }

            override fun onFinish(canceled: Boolean) {

            }
        }
        clearHelper = MediaClearHelper(activity , StringDecoder.decode("" ,""))
        // The callbacks are registered with a main-looper Handler. The helper must exist before
        // onResume calls scan, which is why it is built in init.
        clearHelper.registerCallback(callbackScan, callbackClear, Handler(Looper.getMainLooper()))
    }

    override fun onResume() {
        clearHelper.scan()
        super.onResume()
    }

    override fun release() {
        activity!!.run {
            // 1 = scanning, 4 = clearing
            if (state == 1) {
                clearHelper.cancelScan()
            }
            if (state == 4) {
                clearHelper.cancelClear()
            }
            // Destroy runs whatever the state is, after any cancel.
            clearHelper.destroy(StringDecoder.decode("" ,""))
        }
    }
}
