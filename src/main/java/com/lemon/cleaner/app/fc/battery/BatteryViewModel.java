package com.lemon.cleaner.app.fc.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lemon.cleaner.app.StringDecoder;

import annotations.NonNull2;
import kotlin.Metadata;

@Metadata
public final class BatteryViewModel extends ViewModel {

    @NonNull2
    public static final String TAG;

    @NonNull2
    public final MutableLiveData<BatteryItem> info;

    @NonNull2
    public final MutableLiveData<BatteryItem> mutableInfo;

    @Metadata
    public static final class BatteryInfo {
    }

    static {
        TAG = StringDecoder.decode("", "");
        new BatteryInfo();
    }

    public BatteryViewModel() {
        MutableLiveData<BatteryItem> k0_2 = new MutableLiveData<>();
        this.mutableInfo = k0_2;
        this.info = k0_2;
    }

}
