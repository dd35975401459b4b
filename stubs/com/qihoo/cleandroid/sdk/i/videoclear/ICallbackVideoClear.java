// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.videoclear;

/** Callback of IVideoClear.clear, called on the main thread. */
public interface ICallbackVideoClear {
    void onStart();

    void onProgress(int progress, int max, VideoInfo info);

    /** @param cleared how many videos were deleted */
    void onFinished(int cleared);
}
