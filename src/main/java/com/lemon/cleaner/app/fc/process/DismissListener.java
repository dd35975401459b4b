package com.lemon.cleaner.app.fc.process;

import callback.DismissCallback;

public final class DismissListener implements DismissCallback {
    public final AppProcessStopAdActivity activity;

    public DismissListener(AppProcessStopAdActivity activity) {
        this.activity = activity;
    }

    @Override // callback.DismissCallback
    public final void onDismiss() {
        this.activity.tryShowAd();
    }
}
