/*
 * Runnable that opens the process-stop guide activity from the uninstall activity, passing a
 * string resource as the guide's text extra.
 */
package com.lemon.cleaner.app.fc.uninstallapp;

import android.content.Context;
import android.content.Intent;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.fc.process.AppProcessStopGuideActivity;
import com.lemon.cleaner.lib.utils.AppContext;

public final class LaunchDelayedTask
        implements Runnable {
    public final UninstallAppActivity activity;

    public LaunchDelayedTask(UninstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The text is read through the application context on each run, while the activity itself
        // is the context that starts the intent.
        String text = AppContext.get().getString(R.string.qu);
        Context context = this.activity;
        Intent intent = new Intent(context, AppProcessStopGuideActivity.class);
        intent.putExtra(AppProcessStopGuideActivity.EXTRA_TEXT, text);
        context.startActivity(intent);
    }
}
