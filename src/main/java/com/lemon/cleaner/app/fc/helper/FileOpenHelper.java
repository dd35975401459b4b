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

    public static void openFile(final BaseFunctionActivity functionActivity, final String file_path, final String name, final String oops, final String scan_folder) {
        String mimetype;

        int lastIndexOf = file_path.lastIndexOf('.');
        if (lastIndexOf == -1) {
            mimetype = StringDecoder.decode("", "");
        } else {
            String itemExtension = file_path.substring(lastIndexOf + 1, file_path.length()).toLowerCase();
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
            Analytics.getInstance().trackEvent(name, StringDecoder.decode("", ""), oops, scan_folder);
            FileTypeDialog dialog = new FileTypeDialog();
            dialog.setListener(new FileOpenListener(dialog, name, oops, scan_folder, functionActivity, file_path));
            if (!functionActivity.isFinishing()) {
                dialog.show(functionActivity.getSupportFragmentManager(), StringDecoder.decode("", ""));
            }
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(StringDecoder.decode("", ""));
                intent.addFlags(1);
                Uri uriForFile = FileProvider.getUriForFile(functionActivity, StringDecoder.decode("", ""), new File(file_path));
                intent.setDataAndType(uriForFile, mimetype);
                functionActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                ToastUtils.show(functionActivity.getString(R.string.p6));
            } catch (Exception unused2) {
            }
        }
    }


}
