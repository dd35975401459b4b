// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

import java.util.ArrayList;
import java.util.List;

/** What the photo compression shares: its option, its callback and their results. */
public interface IPhotoCompressBase {
    /** onError: the images could not be read. */
    int ERROR_READ = 1;
    /** onError: no compressed image could be written. */
    int ERROR_WRITE = 2;

    class PhotoCompressOption {
        /** Whether a compressed image replaces its original (the original goes through the app's delete function). */
        public boolean mDeleteOriginal = true;
    }

    class CompleteResultInfo<T> {
        public List<T> mList = new ArrayList<>();
        /** Bytes freed on the storage. */
        public long mFreedSpaceSize;
    }

    class ProgressResultInfo {
        /** Images done, out of mTotal. */
        public int mCurrent;
        public int mTotal;
        public long mFreedSpaceSize;
    }

    /** Called on the main thread. */
    interface CompressCallback<T> {
        /** @param current images done so far */
        void onProgress(int current, ProgressResultInfo info);

        void onComplete(CompleteResultInfo<T> result);

        /** @param errorId ERROR_READ or ERROR_WRITE */
        void onError(Exception e, int errorId);
    }

    void setOption(PhotoCompressOption option);

    PhotoCompressOption getOption();

    /** Stops the work in progress. */
    void destroy(String tag);
}
