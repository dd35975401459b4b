// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.List;

/**
 * Duplicate files: files of equal size, then of equal content digest. In each group every copy but the
 * newest is selected.
 */
public interface IRepeatFileClear {
    void scan(ICallbackRepeatFileScan callback);

    /** The groups found by the last scan. */
    List<RepeatFileGroup> getRepeatFileList();

    void clear(List<RepeatFileInfo> files, ICallbackRepeatFileClear callback);

    boolean isScanning();

    boolean isClearing();

    /** Stops the work in progress. */
    void destroy();
}
