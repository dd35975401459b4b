// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

/** Callback of IProfessionalClear.scan, called on the main thread. */
public interface ICallbackProfessionalScan {
    void onStart();

    /** @param found files found so far, @param path the folder being walked */
    void onProgress(int found, String path);

    /** @param result 1 when the scan ran to its end, 0 when it was stopped */
    void onFinished(int result);
}
