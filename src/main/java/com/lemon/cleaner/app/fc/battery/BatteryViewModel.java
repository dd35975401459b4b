/*
 * Exposes battery information to its observers through LiveData.
 */
package com.lemon.cleaner.app.fc.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lemon.cleaner.app.StringDecoder;

import androidx.annotation.NonNull;

public final class BatteryViewModel extends ViewModel {

    @NonNull
    public static final String TAG;

    @NonNull
    public final MutableLiveData<BatteryItem> info;

    @NonNull
    public final MutableLiveData<BatteryItem> mutableInfo;

    public static final class BatteryInfo {
    }

    static {
        TAG = StringDecoder.decode("", "");
        new BatteryInfo();
    }

    public BatteryViewModel() {
        // info and mutableInfo refer to a single MutableLiveData, so a value posted through either
        // field reaches observers of both.
        MutableLiveData<BatteryItem> liveData = new MutableLiveData<>();
        this.mutableInfo = liveData;
        this.info = liveData;
    }

}
