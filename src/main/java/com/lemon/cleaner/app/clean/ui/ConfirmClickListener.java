package com.lemon.cleaner.app.clean.ui;

import android.view.View;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.CommonDialog;

import app.adjust.Analytics;
import kotlin.jvm.functions.Function0;
import storage.FileStore;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final CommonDialog dialog;
    public final Function0<?> onConfirm;
    public final String key;

    public ConfirmClickListener(CommonDialog commonDialog, Function0<?> callback, String key, int action) {
        this.action = action;
        this.dialog = commonDialog;
        this.onConfirm = callback;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissAllowingStateLoss();
                FileStore.putBoolean("key_virus_first_confirm", null, false);
                this.onConfirm.invoke();

                com.applovin.mediation.adapters.a_2.v("", "",
                        Analytics.getInstance(), StringDecoder.decode("", ""), this.key);
                return;
            default:
                this.dialog.dismissAllowingStateLoss();
                this.onConfirm.invoke();

                com.applovin.mediation.adapters.a_2.v("", "",
                        Analytics.getInstance(), StringDecoder.decode("", ""), this.key);
                return;
        }
    }
}
