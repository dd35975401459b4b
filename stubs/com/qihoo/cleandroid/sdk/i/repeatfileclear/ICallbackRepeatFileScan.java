// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

/** Callback of IRepeatFileClear.scan, called on the main thread. */
public interface ICallbackRepeatFileScan {
    void onStart();

    /** @param progress files compared so far, @param max files to compare, @param path the one being read */
    void onProgress(int progress, int max, String path);

    /** @param result 1 when the scan ran to its end, 0 when it was stopped */
    void onFinished(int result);
}
