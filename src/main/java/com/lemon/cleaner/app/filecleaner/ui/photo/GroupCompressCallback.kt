package com.lemon.cleaner.app.filecleaner.ui.photo

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

/**
 * Callback of the photo-group scan.
 *
 * Opens the result page when nothing was found, otherwise shows the scan result.
 */
internal class GroupCompressCallback(val activity: PhotoCompressActivity, val startTime: Long) : IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> {

    override fun onError(e: Exception, errorId: Int) {
        activity!!.isScanning = false
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorId)
    }

    /**
     * Called when the scan is complete; the result is shown once the scan has run long enough.
     */
    override fun onComplete(result: IPhotoCompressBase.CompleteResultInfo<PhotoCompressImageGroupInfo>) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result!!.mList.size)
        val count = result.mList.size
        if (count <= 0) {
            activity!!.getString(R.string.no)
            activity.openCompressResult(0L)
            return
        }
        //Ensure the scanning process is displayed continuously for a minimum of 5 seconds
        val now = System.currentTimeMillis()
        val duration = now - startTime
        if (duration < 5000L) {
            ThreadUtils.postDelayed(ActionRunnable(activity, 1), 5000L - duration)
        } else {
            activity!!.runOnUiThread(ActionRunnable(activity, 2))
        }
    }

    override fun onProgress(errorId: Int, result: IPhotoCompressBase.ProgressResultInfo) {
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorId)
    }

}
