package com.lemon.cleaner.app.fc.battery;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.ViewModel;

import com.lemon.cleaner.app.StringDecoder;

import androidx.annotation.NonNull;
import kotlin.Metadata;

@Metadata
public final class BatteryViewModel extends ViewModel {

    @NonNull
    public static final String TAG;

    @NonNull
    public final k0_2<BatteryItem> info;

    @NonNull
    public final k0_2<BatteryItem> mutableInfo;

    @Metadata
    public static final class BatteryInfo {
    }

    static {
        TAG = StringDecoder.decode("", "");
        new BatteryInfo();
    }

    public BatteryViewModel() {
        k0_2<BatteryItem> k0_2 = new k0_2<>();
        this.mutableInfo = k0_2;
        this.info = k0_2;
    }

}
