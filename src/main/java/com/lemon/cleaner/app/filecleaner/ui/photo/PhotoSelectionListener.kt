/*
 * Selection listener for the compress list: each click, on one image or a whole group, updates the
 * activity's compressor first, then redraws the list and refreshes the selection UI.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import app.adapters.PhotoCompressGroupAdapter
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity

class PhotoSelectionListener constructor(val activity: PhotoCompressActivity) : PhotoCompressGroupAdapter.SelectionListener {
    override fun onImageClicked(info: ImageInfo?, group: PhotoCompressImageGroupInfo?) {
        // The image overload passes both the clicked image and its group to the compressor.
        activity!!.compressor!!.onSelectedChanged(info, group)
        activity!!.adapter!!.notifyDataSetChanged()
        activity!!.updateSelectionUi()
    }

    override fun onSelectedChanged(group: PhotoCompressImageGroupInfo?) {
        activity!!.compressor!!.onSelectedChanged(group)
        activity!!.adapter!!.notifyDataSetChanged()
        activity!!.updateSelectionUi()
    }
}
