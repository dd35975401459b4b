package com.lemon.cleaner.app.clean.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppActionActivity activity;
    public final String target;

    public ActionClickListener(AppActionActivity activity, String target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppActionActivity.Launcher launcher = AppActionActivity.Companion;
                AppDetailActivity.Launcher launcher2 = AppDetailActivity.LAUNCHER;
                AppActionActivity currentActivity = this.activity;
                String str = currentActivity.packageName;
                String str2 = this.target;
                launcher2.getClass();
                AppDetailActivity.Launcher.start(currentActivity, str, str2, true);
                currentActivity.finish();
                return;
            default:
                AppActionActivity.Launcher launcher3 = AppActionActivity.Companion;
                AppDetailActivity.Launcher launcher4 = AppDetailActivity.LAUNCHER;
                AppActionActivity currentActivity2 = this.activity;
                String str3 = currentActivity2.packageName;
                String str4 = this.target;
                launcher4.getClass();
                AppDetailActivity.Launcher.start(currentActivity2, str3, str4, false);
                currentActivity2.finish();
                return;
        }
    }
}
