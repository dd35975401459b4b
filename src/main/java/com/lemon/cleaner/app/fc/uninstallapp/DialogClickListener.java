/*
 * Click handler for a common dialog on the uninstall screen, whose mode decides what the untyped
 * data field holds and what runs. In mode 0, data is the list of selected apps: the dialog is
 * dismissed, an analytics event is logged and an uninstall coroutine is launched in the activity's
 * lifecycle scope. In every other mode, data is a Boolean callback: the dialog is dismissed, the
 * activity's isRestored flag is set, a permission-request coroutine is launched with that
 * callback, and a guide screen is posted to open after a delay.
 */
package com.lemon.cleaner.app.fc.uninstallapp;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adjust.Analytics;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.dialog.CommonDialog;
import com.lemon.cleaner.lib.utils.ThreadUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener
        implements View.OnClickListener {
    public final int mode;
    public final CommonDialog dialog;
    public final UninstallAppActivity activity;
    public final Object data;

    public DialogClickListener(CommonDialog dialog, UninstallAppActivity activity, Object data, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The cast is unchecked, so a caller building this listener with mode 0 must pass
                // a List as data.
                List list = (List) this.data;
                this.dialog.dismissAllowingStateLoss();
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DeleteSelectedAppsCoroutine.UninstallAppsCoroutine(this.activity, list).run(continuation));
                return;
            }
        }
        Function1<Boolean, Unit> action = (Function1<Boolean, Unit>) this.data;
        this.dialog.dismissAllowingStateLoss();
        this.activity.isRestored = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UninstallAppActivity.PermissionRequestJob(action, this.activity).run(continuation));
        // The guide screen opens 600 ms after the permission job is launched, through a posted
        // task rather than immediately.
        ThreadUtils.postDelayed(new LaunchDelayedTask(this.activity), 600L);
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}
