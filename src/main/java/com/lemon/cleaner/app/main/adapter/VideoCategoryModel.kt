/*
 * Holds one video category for the adapter layer, either empty or copied from an SDK VideoCategory
 * with each video wrapped in a VideoItem. Neither constructor sets icon.
 */
package com.lemon.cleaner.app.main.adapter

import android.graphics.drawable.Drawable
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory

class VideoCategoryModel {

    @JvmField
    var id = 0
    @JvmField
    var name: String? = null
    @JvmField
    var icon: Drawable? = null
    @JvmField
    var allSelected = false
    @JvmField
    var totalSize: Long = 0
    var selectedCount = 0
    @JvmField
    val videoItems = ArrayList<VideoItem>()

    constructor() {
        videoItems.clear()
    }

    constructor(category: VideoCategory) {
        id = category.id
        name = category.name
        allSelected = category.isAllSelected
        totalSize = category.totalSize
        selectedCount = category.selectedCount
        // A null videoList leaves videoItems empty rather than failing.
        if (category.videoList != null) {
            for (videoInfo in category.videoList) {
                videoItems.add(VideoItem(videoInfo))
            }
        }
    }
}
