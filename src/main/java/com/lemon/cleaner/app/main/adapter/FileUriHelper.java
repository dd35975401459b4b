package com.lemon.cleaner.app.main.adapter;

@kotlin.Metadata
public final class FileUriHelper {
    @annotations.NonNull2
    public static final com.lemon.cleaner.app.main.adapter.FileUriHelper INSTANCE = new com.lemon.cleaner.app.main.adapter.FileUriHelper();

    @annotations.NonNull2
    public static android.net.Uri getUri(@annotations.NonNull2
    android.content.Context context, @annotations.NonNull2
    java.lang.String path) {
        return androidx.core.content.FileProvider.getUriForFile(context, com.lemon.cleaner.app.StringDecoder.decode("", ""), new java.io.File(path));
    }
}
