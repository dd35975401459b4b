// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the JPEG photos of the storage that re-encoding would make notably smaller, grouped by folder,
 * and re-encodes the chosen ones. One instance per process.
 */
public interface IPhotoCompress extends IPhotoCompressBase {

    /** The selection: images picked and not compressed yet. */
    class SelectedInfo {
        public int mSelectedCount;
        /** Bytes the picked images are expected to free. */
        public long mFreedSpaceSizes;
        /** Images of the scan not compressed yet. */
        public int mUnCompressedCount;
        public List<ImageInfo> mImageList = new ArrayList<>();
    }

    /** @param useCache whether the result of an earlier scan may be handed back at once */
    void scan(CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache);

    List<PhotoCompressImageGroupInfo> getCanCompressGroupList();

    SelectedInfo getSelectedList();

    /** Flips the image's selection. */
    void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group);

    /** Selects the group's images not compressed yet, or unselects them when all are selected. */
    void onSelectedChanged(PhotoCompressImageGroupInfo group);

    void compress(CompressCallback<ImageInfo> callback, List<ImageInfo> images, boolean deleteOriginal);

    void cancelCompress();

    /**
     * Compresses a copy of the image into the app's cache and hands it back (its path and size).
     *
     * @param quality JPEG quality from 1 to 100; 0 or less for the SDK's own
     */
    void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int quality);
}
