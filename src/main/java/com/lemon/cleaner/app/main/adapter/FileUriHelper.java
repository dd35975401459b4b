/*
 * Turns a file path into a content Uri through FileProvider so that other apps can be given access
 * to the file.
 */
package com.lemon.cleaner.app.main.adapter;

public final class FileUriHelper {
    @androidx.annotation.NonNull
    public static final com.lemon.cleaner.app.main.adapter.FileUriHelper INSTANCE = new com.lemon.cleaner.app.main.adapter.FileUriHelper();

    @androidx.annotation.NonNull
    public static android.net.Uri getUri(@androidx.annotation.NonNull
    android.content.Context context, @androidx.annotation.NonNull
    java.lang.String path) {
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured roots.
        return androidx.core.content.FileProvider.getUriForFile(context, com.lemon.cleaner.app.StringDecoder.decode("", ""), new java.io.File(path));
    }
}
