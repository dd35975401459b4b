// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sorts the photos of the storage by what their pixels show. One instance per process: the result of a
 * scan is seen by every page that asks for this interface.
 */
public interface IPhotoSimilar {

    enum EnumPhotoSimilarType {
        /** Groups of similar photos. */
        MORE_SHOOTING,
        /** Bursts: similar photos taken within a few seconds in one folder. */
        CONTINUOUS_SHOOTING,
        /** Groups of one photo and its retouched copies: the same picture in other colours. */
        BEAUTIFY_PHOTO,
        BLUR,
        /** Too dark or too bright. */
        DARK_BRIGHT,
        /** Screenshots. */
        SNAPSHOT,
        /** Nearly one flat colour. */
        SIMPLE,
        /** The photos in none of the other kinds scanned. */
        OTHER
    }

    /** The kinds to scan for; none added means all. */
    class PhotoSimilarOption {
        private final Set<EnumPhotoSimilarType> scanTypes = new LinkedHashSet<>();

        public void addScanType(EnumPhotoSimilarType type) {
            scanTypes.add(type);
        }

        public Set<EnumPhotoSimilarType> getScanTypes() {
            return scanTypes;
        }
    }

    /** Called on the main thread. */
    interface UiCallback {
        void onScanStart();

        /** @param index photos read so far, @param total photos to read, @param found photos sorted into a kind, @param elapsed milliseconds since the start */
        void onScanProgress(int index, int total, int found, long elapsed);

        void onScanFoundOneGroup(EnumPhotoSimilarType type);

        void onScanFinishedAll();

        void onSelectStateChanged();

        void onDeleteCompleted(boolean success);
    }

    void setOption(PhotoSimilarOption option);

    /** Whether the pixel measures of unchanged photos are kept from one scan to the next. */
    void setUseCache(boolean useCache);

    /** How long, in milliseconds, a kept measure stays valid. */
    void setCacheExpireTime(long millis);

    /** Kept for the callers; the cache ages by the expire time only. */
    void setCacheOccurTime(long millis);

    void registerUiCallback(UiCallback callback);

    void unregisterUiCallback(UiCallback callback);

    /** Starts a new scan, unless one is running. */
    void startForceScan();

    boolean isScanning();

    void stop();

    /** Stops a running scan. */
    void destroy();

    /** Forgets the result of the last scan. */
    void clearAll();

    /** The category of that kind from the last scan, empty when not scanned; null for a null kind. */
    PhotoSimilarCategory getCategory(EnumPhotoSimilarType type);

    void selectItem(PhotoSimilarItemInfo item, boolean selected);

    /** Selects every photo but the best of each group, or unselects every photo. */
    void selectAll(PhotoSimilarCategory category, boolean selected);

    /** Deletes the selected photos of the category. */
    void deleteItems(PhotoSimilarCategory category);
}
