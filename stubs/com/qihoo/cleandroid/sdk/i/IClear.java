// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

/** Callbacks of the junk scan and clean run by BaseClearHelper. */
public interface IClear {

    interface ICallbackScan {
        void onStart();

        /** @param progress directories scanned so far, @param max directories to scan, @param path the one being scanned */
        void onProgressUpdate(int progress, int max, String path);

        /** Running size and count of the category the entry belongs to. */
        void onFoundJunk(int category, long size, long count, TrashInfo info);

        /** Running size and count of the whole scan. */
        void onFoundJunk(long size, long count, TrashInfo info);

        /** A category is complete: its total size and its selected size. */
        void onSingleTaskEnd(int category, long size, long selectedSize);

        void onAllTaskEnd(boolean canceled);
    }

    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int progress, int max, TrashInfo info);

        void onFinish(boolean canceled);
    }
}
