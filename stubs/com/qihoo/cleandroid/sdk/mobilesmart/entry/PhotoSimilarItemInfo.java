// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

/** One photo of a similar-photo category. */
public class PhotoSimilarItemInfo {
    public String imagePath;
    public long fileSize;
    public boolean isSelected;
    /** The sharpest photo of its group, the one to keep. */
    public boolean isBest;
    public IPhotoSimilar.EnumPhotoSimilarType similarType;
}
