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
                CleanFinishActivity.Launcher launcher = CleanFinishActivity.Launcher;
                AppProcessStopAdActivity.Launcher launcher2 = AppProcessStopAdActivity.Launcher;
                CleanFinishActivity currentActivity = this.activity;
                String str = currentActivity.packageName;
                String str2 = this.target;
                launcher2.getClass();
                AppProcessStopAdActivity.start(currentActivity, str, str2, true);
                currentActivity.finish();
                return;
            default:
                CleanFinishActivity.Launcher launcher3 = CleanFinishActivity.Launcher;
                AppProcessStopAdActivity.Launcher launcher4 = AppProcessStopAdActivity.Launcher;
                CleanFinishActivity currentActivity2 = this.activity;
                String str3 = currentActivity2.packageName;
                String str4 = this.target;
                launcher4.getClass();
                AppProcessStopAdActivity.start(currentActivity2, str3, str4, false);
                currentActivity2.finish();
                return;
        }
    }
}
