// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The photos of one kind. A kind without groups of its own (blurry, dark or bright, screenshots, simple,
 * other) holds all its photos in one group.
 */
public class PhotoSimilarCategory {
    public final IPhotoSimilar.EnumPhotoSimilarType similarType;
    public List<PhotoSimilarGroupInfo> mGroupList = new CopyOnWriteArrayList<>();
    /** Number of photos. */
    public int count;
    public long totalSize;
    public int selectedCount;
    /** Every photo is selected. */
    public boolean isSelectAll;
    /** Every photo but the best of each group is selected. */
    public boolean isSelectAllDirty;
    private final CopyOnWriteArrayList<PhotoSimilarItemInfo> singleList = new CopyOnWriteArrayList<>();

    public PhotoSimilarCategory(IPhotoSimilar.EnumPhotoSimilarType similarType) {
        this.similarType = similarType;
    }

    /** All the photos of the category, group after group. */
    public CopyOnWriteArrayList<PhotoSimilarItemInfo> getSingleList() {
        return singleList;
    }
}
