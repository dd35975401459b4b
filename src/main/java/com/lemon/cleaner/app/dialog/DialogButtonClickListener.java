/*
 * Handles clicks on the AdExitDialog buttons, picked by the action code given at construction.
 * Action 0 logs through Analytics and marks a BaseBindingActivity host. It then opens the market
 * page for configData.url if com.android.vending is installed, and closes the dialog unless
 * params.alwaysShow is set. Any other action logs a single event and always closes the dialog. The
 * dialog's params and context are read when the click happens, not when the listener is built.
 */
package com.lemon.cleaner.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.media3.common.v0_2;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.lemon.cleaner.lib.utils.AdsUtils;
import com.lemon.cleaner.lib.utils.MarketUtils;

import app.adjust.Analytics;
import app.base.BaseBindingActivity;
import update.ConfigData;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final AdExitDialog dialog;

    public DialogButtonClickListener(AdExitDialog adExitDialog, int action) {
        this.action = action;
        this.dialog = adExitDialog;
    }

    @Override
    public final void onClick(View view) {
        AdExitDialog adExitDialog = this.dialog;
        switch (this.action) {
            case 0:
                ConfigData configData = adExitDialog.params;
                Analytics analytics = Analytics.getInstance();
                String decode = StringDecoder.decode(
                        "",
                        "");
                // Both branches pass the same analytics instance and decoded string to v0_2.B, and
                // only the first two arguments depend on alwaysShow.
                if (configData.alwaysShow) {
                    String decode2 = "";
                    String decode3 = "";
                    v0_2.B(decode2, decode3, analytics, decode);
                } else {
                    v0_2.B("", "", analytics, decode);
                }
                Context context = adExitDialog.context;
                // The flag is set only when the dialog's context is a BaseBindingActivity, and it
                // is set before the market is opened.
                if (context instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) context).isRestored = true;
                }
                // Opening needs both the package installed and a non-null url. Either failure only
                // writes a log line, and the dismiss check below still runs.
                if (AdsUtils.isPackageInstalled("com.android.vending")) {
                    String str = configData.url;
                    if (str == null) {
                        Logger.log(AdExitDialog.TAG, StringDecoder.decode("",
                                ""));
                    } else {
                        MarketUtils.open(context, str, "");
                    }
                } else {
                    Logger.log(AdExitDialog.TAG, StringDecoder.decode("",
                            ""));
                }
                // With alwaysShow true the dialog stays open after this click.
                if (!adExitDialog.params.alwaysShow) {
                    adExitDialog.dismiss();
                }
                return;
            // Every action code other than 0 lands here.
            default:
                Analytics analytics2 = Analytics.getInstance();
                String decode4 = StringDecoder.decode("", "");
                String decode5 = StringDecoder.decode("", "");
                analytics2.getClass();
                Analytics.logEvent(decode4, decode5);
                adExitDialog.dismiss();
                return;
        }
    }
}
