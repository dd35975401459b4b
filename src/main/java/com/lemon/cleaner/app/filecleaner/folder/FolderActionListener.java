package com.lemon.cleaner.app.filecleaner.folder;

import android.view.View;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.BaseDialog;
import com.lemon.cleaner.app.dialog.CommonDialog;
import com.lemon.cleaner.app.main.MainActivity;
import com.lemon.cleaner.app.tool.StatisticsReporter;

public final class FolderActionListener implements View.OnClickListener {
    public final int action;
    public final FolderActivity activity;
    public final CommonDialog dialog;

    public FolderActionListener(FolderActivity folderActivity, CommonDialog commonDialog, int i) {
        this.action = i;
        this.activity = folderActivity;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseDialog baseDialog = this.dialog;
        FolderActivity activity = this.activity;
        switch (i) {
            case 0:
                FolderActivity.Companion companion = FolderActivity.Companion;
                StatisticsReporter.reportEventC(activity);
                baseDialog.dismissAllowingStateLoss();
                return;
            default:
                FolderActivity.Companion companion2 = FolderActivity.Companion;
                StatisticsReporter.reportEventD(activity);
                baseDialog.dismissAllowingStateLoss();
                MainActivity.IntentFactory intentFactory = MainActivity.launcher;
                String decode = StringDecoder.decode("", "");
                intentFactory.getClass();
                activity.startActivity(MainActivity.IntentFactory.buildIntent(activity, decode));
                activity.finish();
                return;
        }
    }
}
