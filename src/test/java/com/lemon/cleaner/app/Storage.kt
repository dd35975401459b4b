/*
 * Prepares shared storage for tests in two steps: it adds an external volume, then sets the
 * manage-external-storage app op to allowed for the app's uid. It returns the external storage
 * directory, under which callers build their files.
 */
package com.lemon.cleaner.app

import android.app.AppOpsManager
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The shared storage, with the "all files" access the pages ask for, granted as a user grants it in the settings.
 * Environment.isExternalStorageManager() reads the first external volume, which Robolectric lists once one is added.
 */
fun allFilesStorage(): File {
    val app = RuntimeEnvironment.getApplication()
    ShadowEnvironment.addExternalDir("emulated")
    // The mode is set for this app's uid and package only, so the page's access check for this app
    // reads it as granted.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    return Environment.getExternalStorageDirectory()
}
