/*
 * Receives the SDK's per-image compress callbacks and passes completion and progress to
 * PhotoCompressActivity, each wrapped to run on the UI thread.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.widget.Toast
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo

internal class ImageCompressCallback(val activity: PhotoCompressActivity) : IPhotoCompressBase.CompressCallback<ImageInfo> {
    override fun onError(e: Exception, errorId: Int) {
        // An error clears the empty-result flag, then posts code 0 to hide the loading view and
        // refresh the list before the toast appears.
        activity.isEmptyResult = false
        ThreadUtils.runOnUiThread(ActionRunnable(activity, 0))
        Toast.makeText(activity, activity.getString(R.string.kv), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete(result: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        ThreadUtils.runOnUiThread(Runnable { activity!!.onCompressComplete(result) })
    }

    override fun onProgress(errorId: Int, result: IPhotoCompressBase.ProgressResultInfo) {
        ThreadUtils.runOnUiThread(Runnable { activity!!.onCompressProgress(errorId, result) })
    }

}
