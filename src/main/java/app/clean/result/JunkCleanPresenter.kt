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
            override fun onFoundJunk(i: Int, l1: Long, l2: Long, info: TrashInfo) {
                Logger.log(com.lemon.cleaner.app.StringDecoder.decode("", ""), com.lemon.cleaner.app.StringDecoder.decode("", "") + info.packageName)
                if (TextUtils.equals(info.packageName, (activity.model!! as JunkViewModel).targetPackage)) {
                    info.isSelected = true
                    foundItems.add(info)
                }
            }

            override fun onFoundJunk(l1: Long, l2: Long, info: TrashInfo) {

            }

            override fun onStart() {
                // 1 marks the activity as scanning
                this@JunkCleanPresenter.activity?.state = 1
            }

            override fun onProgressUpdate(i: Int, i1: Int, s: String?) {

            }

            override fun onSingleTaskEnd(i: Int, l1: Long, l2: Long) {

            }

            override fun onAllTaskEnd(b: Boolean) {
                Logger.log(com.lemon.cleaner.app.StringDecoder.decode("", ""), com.lemon.cleaner.app.StringDecoder.decode("", ""))
                this@JunkCleanPresenter.activity?.onScanStart2("", false)
                clearHelper.clear(foundItems)
            }
        }

        val callbackClear = object : IClear.ICallbackClear {
            override fun onStart() {

            }

            override fun onProgressUpdate(i: Int, i1: Int, info: TrashInfo) {

            }

            override fun onFinish(b: Boolean) {

            }
        }
        clearHelper = MediaClearHelper(activity , StringDecoder.decode("" ,""))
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
            clearHelper.destroy(StringDecoder.decode("" ,""))
        }
    }
}
