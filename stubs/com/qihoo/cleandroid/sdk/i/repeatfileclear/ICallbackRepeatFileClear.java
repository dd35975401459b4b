// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

/** Callback of IRepeatFileClear.clear, called on the main thread. */
public interface ICallbackRepeatFileClear {
    void onStart();

    void onProgress(int progress, int max, RepeatFileInfo info);

    /** @param cleared how many files were deleted */
    void onFinished(int cleared);
}
