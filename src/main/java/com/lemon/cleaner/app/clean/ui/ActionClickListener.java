package com.lemon.cleaner.app.clean.ui;

import android.view.View;

import com.lemon.cleaner.app.fc.process.AppProcessStopAdActivity;
import com.lemon.cleaner.app.fc.ui.CleanFinishActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CleanFinishActivity activity;
    public final String target;

    public ActionClickListener(CleanFinishActivity activity, String target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppProcessStopAdActivity.start(this.activity, this.activity.packageName, this.target, true);
                this.activity.finish();
                return;
            default:
                AppProcessStopAdActivity.start(this.activity, this.activity.packageName, this.target, false);
                this.activity.finish();
                return;
        }
    }
}
