// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

import java.io.File;

/** The app's way of deleting a file; every delete of the SDK goes through the one set in MobileSmart. */
public interface IDeleteFunc {
    boolean deleteFile(File file);
}
