// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.utils;

import android.content.pm.PackageManager;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** The label of an installed app; empty when the package is not installed. */
    public static String getAppName(String packageName, PackageManager pm) {
        if (packageName == null || pm == null) {
            return "";
        }
        try {
            CharSequence label = pm.getApplicationInfo(packageName, 0).loadLabel(pm);
            return label == null ? "" : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
