/*
 * Publishes storage figures as a GuideResult through LiveData; each refresh takes a fresh StatFs
 * sample of the data partition and replaces the previous value.
 */
package com.lemon.cleaner.app.main.guide;

public final class GuideViewModel extends androidx.lifecycle.ViewModel {
    @androidx.annotation.NonNull
    public final androidx.lifecycle.MutableLiveData<com.lemon.cleaner.app.main.guide.GuideResult> mutableResult = new androidx.lifecycle.MutableLiveData<>();
    @androidx.annotation.NonNull
    public final androidx.lifecycle.LiveData<com.lemon.cleaner.app.main.guide.GuideResult> result = mutableResult;

    // Reads the device storage's total and used space for the clean guide.
    public final void refresh() {
        android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        // Used space is total minus available, e.g. 64,000,000,000 total with 20,000,000,000
        // available gives 44,000,000,000; setValue must be called on the main thread.
        mutableResult.setValue(new com.lemon.cleaner.app.main.guide.GuideResult(total, total - stat.getAvailableBytes()));
    }
}
