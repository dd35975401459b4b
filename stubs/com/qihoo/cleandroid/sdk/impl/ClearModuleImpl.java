// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import com.qihoo.cleandroid.sdk.i.IClearModule;

import java.util.HashMap;
import java.util.Map;

/** The SDK's own module: it keeps the options set on it. */
public final class ClearModuleImpl implements IClearModule {
    public static final String VERSION_NAME = "1.0";

    private final Map<String, String> options = new HashMap<>();

    @Override
    public synchronized void setOption(String key, String value) {
        options.put(key, value);
    }

    @Override
    public String getSDKVersionName() {
        return VERSION_NAME;
    }
}
