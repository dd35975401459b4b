package com.lemon.cleaner.app.fc.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.lemon.cleaner.lib.utils.Transformer;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.p1_2;

public final class BatteryRefreshCallback implements Transformer {

    public final BatteryActivity activity;

    public BatteryRefreshCallback(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;

    }

    @Override
    public final Object apply(Object obj) {
        Intent intent = (Intent) obj;
        BatteryActivity.Companion companion = BatteryActivity.Companion;
        BatteryViewModel batteryViewModel = (BatteryViewModel) activity.viewModel.getValue();
        k_2.b(ViewModelKt.getViewModelScope(batteryViewModel), p1_2.b, null, new BatteryInfoRefresher(batteryViewModel, null), 2);
        return null;
    }
}
