// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Photos that belong together: similar ones, or a burst. */
public class PhotoSimilarGroupInfo {
    /** When the group's first photo was taken, in seconds; 0 for a category that has no groups of its own. */
    public long time;
    public List<PhotoSimilarItemInfo> mItemList = new CopyOnWriteArrayList<>();
}
