/*
 * Opens a file in another app after the user picks a file type in FileTypeDialog. The picked
 * position selects a MIME type and an analytics action. The dialog is then dismissed, the choice
 * is logged with the source and target tags, and an intent carrying a FileProvider content URI for
 * filePath is started. If no app handles the intent, a toast is shown instead.
 */
package com.lemon.cleaner.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.FileTypeDialog;
import com.lemon.cleaner.app.dialog.StringListAdapter;
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity;
import com.lemon.cleaner.lib.utils.ToastUtils;

import java.io.File;

import app.adjust.Analytics;

/**
 * 在文件类型中打开对应的文件
 */
class FileOpenListener implements StringListAdapter.OnPositionClickListener {

    public final FileTypeDialog dialog;
    public final String category;
    public final String sourceTag;
    public final String targetTag;
    /**
     * Held as a plain Context, although the constructor requires a BaseFunctionActivity.
     */
    public final Context context;
    /**
     * Path of the file to open. It must lie under a directory the FileProvider is configured to
     * share, or getUriForFile throws IllegalArgumentException.
     */
    public final String filePath;

    public FileOpenListener(FileTypeDialog dialog,
                             String category,
                             String sourceTag,
                             String targetTag,
                             BaseFunctionActivity context,
                             String filePath) {
        this.dialog = dialog;
        this.category = category;
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final void onPositionClick(int position) {
        // These defaults apply to any position outside 0 to 3. Position 0 changes only the MIME
        // type and keeps the default action.
        String mimeType = StringDecoder.decode("", "");
        // This value names the analytics action only. The intent's action is set separately below.
        String action = StringDecoder.decode("", "");
        switch (position) {
            case 0:
                mimeType = StringDecoder.decode("", "");
                break;
            case 1:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;
            case 2:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;
            case 3:
                mimeType = StringDecoder.decode("", "");
                action = StringDecoder.decode("", "");
                break;

        }
        // Dismissing with state loss allowed avoids an IllegalStateException if the host has
        // already saved its state.
        dialog.dismissAllowingStateLoss();
        Analytics analytics = Analytics.getInstance();
        String[] extras = {sourceTag, targetTag};
        analytics.getClass();
        Analytics.logEventWithParams(category, action, extras);
        try {
            Intent intent = new Intent();
            // NEW_TASK lets startActivity work from a non-Activity context, and the read-grant
            // flag lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("", ""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, StringDecoder.decode("", ""), new File(filePath));
            intent.setDataAndType(uri, mimeType);
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            ToastUtils.show(context.getString(R.string.p6));
        }
    }
}
