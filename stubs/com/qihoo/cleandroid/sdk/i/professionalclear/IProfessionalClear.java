// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.List;

/**
 * The files one app keeps on the storage (its folders in Android/data and Android/media, and a folder at
 * the top of the storage bearing its label): images, videos, voice notes, documents and caches.
 */
public interface IProfessionalClear {
    /** The installed apps that have a folder on the storage. */
    List<ProfessionalApp> getAppList();

    void scan(String packageName, ICallbackProfessionalScan callback);

    /** The categories found by the last scan, the non-empty ones. */
    List<ProfessionalCategory> getCategoryList();

    /** Deletes the selected files of these categories. */
    void clear(List<ProfessionalCategory> categories, ICallbackProfessionalClear callback);

    /** Stops the work in progress. */
    void destroy();
}
