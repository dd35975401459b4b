// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

/** Callback of IProfessionalClear.clear, called on the main thread. */
public interface ICallbackProfessionalClear {
    void onStart();

    void onProgress(int progress, int max, ProfessionalInfo info);

    /** @param cleared how many files were deleted */
    void onFinished(int cleared);
}
