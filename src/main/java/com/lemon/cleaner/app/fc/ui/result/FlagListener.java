/*
 * Permission-click listener whose only effect is setting the result activity's isRestored flag to
 * true when the permission view is clicked.
 */
package com.lemon.cleaner.app.fc.ui.result;

import com.lemon.cleaner.app.cusview.PermissionView;

public final class FlagListener implements PermissionView.OnPermClickListener {
    public final ResultActivity activity;

    public FlagListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermClick() {
        this.activity.isRestored = true;
    }
}
