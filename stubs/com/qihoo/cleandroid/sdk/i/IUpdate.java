// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

/** Rebuilds the SDK's index of the installed apps, which the scans use to name app folders. */
public interface IUpdate {
    /** @return 1 when the index was rebuilt, 0 otherwise */
    int doUpdate();
}
