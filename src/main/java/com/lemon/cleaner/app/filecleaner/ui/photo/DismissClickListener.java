package com.lemon.cleaner.app.filecleaner.ui.photo;

import android.view.View;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.CommonDialog;

import app.adjust.Analytics;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final CommonDialog dialog;

    public DismissClickListener(CommonDialog commonDialog, int action) {
        this.action = action;
        this.dialog = commonDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissAllowingStateLoss();
                return;
            case 1:
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                this.dialog.dismissAllowingStateLoss();

                Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
        }
    }
}
