/*
 * Asks for all-files access and answers whether it was granted. onCreate finishes at once when
 * access is already there. Otherwise it opens the app's own access page in settings, falls back to
 * the general access list, and finishes when neither can open. The return from settings lands in
 * onActivityResult, and finishWithResult always decides the result by checking access again, not
 * by the result code.
 */
package com.lemon.cleaner.app.fileaccess.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for access to all files (Android 11 and later) through the system's settings page and answers
 * RESULT_OK when it was granted.
 */
class StoragePermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page is already waiting for the settings page, so opening it again is
        // skipped.
        if (savedInstanceState != null) {
            return
        }
        if (isGranted()) {
            finishWithResult()
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", packageName, null))
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            try {
                startActivityForResult(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_CODE)
            } catch (e2: Exception) {
                finishWithResult()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            finishWithResult()
        }
    }

    /**
     * Below Android 11 there is no such access to ask for, so it counts as granted.
     */
    private fun isGranted(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    private fun finishWithResult() {
        setResult(if (isGranted()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /** Which access is asked for; 1 is access to all files. */
        const val EXTRA_MODE = "mode"
        private const val REQUEST_CODE = 1
    }
}
