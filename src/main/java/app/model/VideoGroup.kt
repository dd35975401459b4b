/*
 * category and videoItem are lateinit and throw if read before they are set. parent defaults to
 * null, and children is a val list that is filled in place rather than replaced.
 */
package app.model

import com.lemon.cleaner.app.main.adapter.VideoCategoryModel
import com.lemon.cleaner.app.main.adapter.VideoItem

/**
 * A row of the video list: a category ([type] 0) that lists its videos while [isExpanded], or one video
 * ([type] 1) of its [parent] category.
 */
class VideoGroup {
    var type = 0
    lateinit var category: VideoCategoryModel
    lateinit var videoItem: VideoItem
    var parent: VideoGroup? = null
    val children = ArrayList<VideoGroup>()
    var isExpanded = false
}
