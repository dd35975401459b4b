/*
 * Handles clicks on the photo compression screen, with the constructor's mode picking one of four
 * actions on the owning PhotoCompressActivity. Mode 0 starts compressing the selected images when
 * at least one is selected, and shows the compressing layout first. Mode 1 previews the first
 * selected image, or shows a toast when there is none. Mode 2 dismisses the exit dialog. Any other
 * mode cancels compression when isEmptyResult is set, dismisses the dialog, launches MainActivity
 * and finishes the owner.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.View
import android.widget.Toast

import androidx.media3.common.v0_2

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressPreviewActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter

import app.adjust.Analytics
import binding.AeBinding

class PhotoCompressClickListener(
    val owner: PhotoCompressActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                v0_2.B(
                    "",
                    "",
                    Analytics.getInstance(),
                    StringDecoder.decode("", "")
                )
                // With zero selected, the click does nothing past the call above.
                if (owner.compressor!!.selectedList.mSelectedCount > 0) {
                    owner.exitDialog = null
                    // The else branch checks this flag before calling cancelCompress.
                    owner.isEmptyResult = true
                    (owner.binding!! as AeBinding).compressingLayout.setVisibility(View.VISIBLE)
                    (owner.binding!! as AeBinding).compressingAnimation.playAnimation()
                    // The value is captured from the selection before compress is called.
                    owner.scanStartTime =
                        owner.compressor!!.selectedList.mFreedSpaceSizes
                    // The layout and animation are shown before this call, so they are visible
                    // while it runs; the delete-original option is passed through unchanged.
                    owner.compressor!!.compress(
                        ImageCompressCallback(owner),
                        owner.compressor!!.selectedList.mImageList,
                        owner.compressor!!.option.mDeleteOriginal
                    )
                }
            }
            1 -> {
                // A null list and an empty list both lead to the toast, so index 0 below is read
                // only when the size is at least 1.
                if (owner.compressor!!.selectedList.mImageList != null
                    && owner.compressor!!.selectedList.mImageList.size > 0
                ) {
                    v0_2.B(
                        "",
                        "",
                        Analytics.getInstance(),
                        StringDecoder.decode("", "")
                    )
                    val image = owner.compressor!!.selectedList.mImageList[0]
                    // Only the first selected image is previewed, however many are selected.
                    PhotoCompressPreviewActivity.start(owner, image)
                } else {
                    Toast.makeText(owner, owner.getString(R.string.kt), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            2 -> {
                StatisticsReporter.reportEventF(owner)
                // dismissAllowingStateLoss dismisses even after the activity's state has been
                // saved, where a plain dismiss would throw.
                owner.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                if (owner.isEmptyResult) {
                    owner.compressor!!.cancelCompress()
                }
                owner.startActivity(
                    MainActivity.buildIntent(
                        owner, owner.source
                    )
                )
                StatisticsReporter.reportEventG(owner)
                owner.exitDialog!!.dismissAllowingStateLoss()
                owner.startActivity(
                    MainActivity.buildIntent(
                        owner,
                        StringDecoder.decode("", "")
                    )
                )
                // Finishing after the intents are sent keeps this screen off the back stack.
                owner.finish()
            }
        }
    }
}
