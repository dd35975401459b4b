/*
 * Routes a click on a ConfirmDialog button to one of the listeners the dialog holds, chosen by the
 * action code fixed at construction: 0 forwards to cancelListener and every other code forwards to
 * confirmListener. The listener field is read on each click, so a listener set on the dialog after
 * this object is built is still used.
 */
package com.lemon.cleaner.app.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int action) {
        this.action = action;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener;
        ConfirmDialog confirmDialog = this.dialog;
        // A null listener turns the click into a no-op, and the default branch behaves exactly
        // like action 1.
        switch (this.action) {
            case 0:
                onClickListener = confirmDialog.cancelListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                onClickListener = confirmDialog.confirmListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                onClickListener = confirmDialog.confirmListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
