/*
 * Reacts to an Intent by refreshing battery data in the activity's BatteryViewModel on a
 * background coroutine. The Intent's contents are never read, and apply always returns null.
 */
package com.lemon.cleaner.app.fc.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.lemon.cleaner.lib.utils.Transformer;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryRefreshCallback implements Transformer<Intent, Void> {

    public final BatteryInfoActivity activity;

    public BatteryRefreshCallback(BatteryInfoActivity batteryActivity) {
        this.activity = batteryActivity;

    }

    @Override
    public final Void apply(Intent obj) {
        BatteryViewModel batteryViewModel = activity.getViewModel();
        // The job runs in the ViewModel's scope on Dispatchers.IO, so the refresh stays off the
        // main thread and is cancelled once the ViewModel is cleared. Each call creates a new
        // BatteryInfoRefresher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(batteryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new BatteryInfoRefresher(batteryViewModel).refresh();
            return Unit.INSTANCE;
        });
        return null;
    }
}
