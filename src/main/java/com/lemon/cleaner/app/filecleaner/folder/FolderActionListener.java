/*
 * Handles the two buttons of a CommonDialog shown by FolderCleanActivity, picked by the action
 * code given at construction. Action 0 reports one statistic and only closes the dialog. Any other
 * code reports a different statistic and closes the dialog. It then starts the intent from
 * MainActivity.createIntent with a decoded string and finishes the folder screen.
 */
package com.lemon.cleaner.app.filecleaner.folder;

import android.view.View;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.BaseDialog;
import com.lemon.cleaner.app.dialog.CommonDialog;
import com.lemon.cleaner.app.main.MainActivity;
import com.lemon.cleaner.app.tool.StatisticsReporter;

public final class FolderActionListener implements View.OnClickListener {
    public final int action;
    public final FolderCleanActivity activity;
    public final CommonDialog dialog;

    public FolderActionListener(FolderCleanActivity folderActivity, CommonDialog commonDialog, int i) {
        this.action = i;
        this.activity = folderActivity;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseDialog baseDialog = this.dialog;
        FolderCleanActivity activity = this.activity;
        switch (i) {
            case 0:
                StatisticsReporter.reportEventC(activity);
                // Dismissal tolerates state loss, so it does not throw if the activity has already
                // saved its state.
                baseDialog.dismissAllowingStateLoss();
                return;
            default:
                StatisticsReporter.reportEventD(activity);
                baseDialog.dismissAllowingStateLoss();
                String decode = StringDecoder.decode("", "");
                activity.startActivity(MainActivity.createIntent(activity, decode));
                // Finishing after the start removes the folder screen from the back stack, so
                // pressing back from MainActivity does not return to it.
                activity.finish();
                return;
        }
    }
}
