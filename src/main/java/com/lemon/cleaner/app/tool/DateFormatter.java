package com.lemon.cleaner.app.tool;

import com.lemon.cleaner.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {
    public static String formatDateMillis(long date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""),
                Locale.CHINA);
        return format.format(date);
    }
}
