// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.photocompress.entry;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/** The compressible images of one folder. */
public class PhotoCompressImageGroupInfo {
    /** The folder's name. */
    public String mName;
    public List<ImageInfo> mImageList = new ArrayList<>();
}
