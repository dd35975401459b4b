/*
 * Opens a file with an external app chosen by MIME type, or lets the user pick a type when none is
 * found. openFile guesses the type from the path's extension. On an unknown type it records an
 * analytics event and shows FileTypeDialog, whose FileOpenListener gets the same activity, path
 * and tags so it can carry on once a type is chosen. On a known type it sends an intent with a
 * FileProvider content URI and grants read permission on it.
 */
package com.lemon.cleaner.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity;
import com.lemon.cleaner.app.dialog.FileTypeDialog;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.utils.ToastUtils;

import java.io.File;

import app.adjust.Analytics;

public class FileOpenHelper {

    public static void openFile(final BaseFunctionActivity functionActivity, final String filePath, final String name, final String sourceTag, final String targetTag) {
        String mimetype;

        // The extension is everything after the last dot, lowercased; a path ending in a dot, such
        // as "notes.", gives an empty extension and falls back to the default type.
        int lastIndexOf = filePath.lastIndexOf('.');
        if (lastIndexOf == -1) {
            mimetype = StringDecoder.decode("", "");
        } else {
            String itemExtension = filePath.substring(lastIndexOf + 1, filePath.length()).toLowerCase();
            if (TextUtils.isEmpty(itemExtension)) {
                mimetype = null;
            } else {
                mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(itemExtension);
            }
            if (mimetype == null) {
                mimetype = StringDecoder.decode("", "");
            }
        }
        if (TextUtils.isEmpty(mimetype) || TextUtils.equals(mimetype, StringDecoder.decode("", ""))) {
            // Unknown type: report it and let the user pick how to open the file
            Analytics.getInstance().trackEvent(name, StringDecoder.decode("", ""), sourceTag, targetTag);
            FileTypeDialog dialog = new FileTypeDialog();
            dialog.setListener(new FileOpenListener(dialog, name, sourceTag, targetTag, functionActivity, filePath));
            // A finishing activity gets no dialog, but the analytics event has already been sent
            // by then.
            if (!functionActivity.isFinishing()) {
                dialog.show(functionActivity.getSupportFragmentManager(), StringDecoder.decode("", ""));
            }
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(StringDecoder.decode("", ""));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A failure here, such as a path outside the provider's configured roots, is
                // caught by the second handler and nothing is shown; only a missing handler app
                // produces the toast.
                Uri uriForFile = FileProvider.getUriForFile(functionActivity, StringDecoder.decode("", ""), new File(filePath));
                intent.setDataAndType(uriForFile, mimetype);
                functionActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                ToastUtils.show(functionActivity.getString(R.string.p6));
            } catch (Exception unused2) {
            }
        }
    }


}
