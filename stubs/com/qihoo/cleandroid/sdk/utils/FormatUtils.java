// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

/** Sizes for display, in steps of 1024. */
public final class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FormatUtils() {
    }

    /** The size as number and unit, e.g. "12.5MB". */
    public static String formatTrashSize(long size) {
        String[] parts = getFormatSizeSource(size);
        return parts[0] + parts[1];
    }

    /** The size as {number, unit}, e.g. {"12.5", "MB"}. */
    public static String[] getFormatSizeSource(long size) {
        double value = Math.max(0, size);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number;
        if (unit == 0 || value >= 100) {
            number = String.format(Locale.getDefault(), "%.0f", value);
        } else if (value >= 10) {
            number = String.format(Locale.getDefault(), "%.1f", value);
        } else {
            number = String.format(Locale.getDefault(), "%.2f", value);
        }
        return new String[]{number, UNITS[unit]};
    }
}
