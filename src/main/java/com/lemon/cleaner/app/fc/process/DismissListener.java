package com.lemon.cleaner.app.fc.process;

import listener.DismissCallback;

public final class DismissListener implements DismissCallback {
    public final ProcessActivity activity;

    public DismissListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override // listener.DismissCallback
    public final void onDismiss() {
        int flags = ProcessActivity.DEFAULT_FLAGS;
        this.activity.tryShowAd();
    }
}
