// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.videoclear;

/** Callback of IVideoClear.scan, called on the main thread. */
public interface ICallbackVideoScan {
    void onStart();

    /** @param found videos found so far, @param folders folders walked so far, @param path the folder being walked */
    void onProgress(int found, int folders, String path);

    /** @param result 1 when the scan ran to its end, 0 when it was stopped */
    void onFinished(int result);
}
