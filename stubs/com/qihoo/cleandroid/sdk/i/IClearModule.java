// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i;

/** The SDK module: its options and version. */
public interface IClearModule {
    void setOption(String key, String value);

    String getSDKVersionName();
}
