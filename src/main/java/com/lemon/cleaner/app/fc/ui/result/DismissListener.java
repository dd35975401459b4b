/*
 * Dismiss callback that ends the result screen by calling its finishAfterAd method each time the
 * dismissal fires.
 */
package com.lemon.cleaner.app.fc.ui.result;

import callback.DismissCallback;

public final class DismissListener implements DismissCallback {

    public final ResultActivity activity;

    public DismissListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.finishAfterAd();
    }
}
