/*
 * Holds six decoded string constants and a lookup that reads a JVM system property, substituting
 * fallbackValue when none is set.
 */
package com.lemon.cleaner.app.fc.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lemon.cleaner.app.StringDecoder;

import annotations.Reflective;

public class SystemProps {

    public static final String keyOne = StringDecoder.decode("", "");
    public static final String keyTwo = StringDecoder.decode("", "");
    public static final String keyThree = StringDecoder.decode("", "");
    public static final String fallbackValue = StringDecoder.decode("", "");
    public static final String keyFive = StringDecoder.decode("", "");
    public static final String keySix = StringDecoder.decode("", "");

    @SuppressLint({"PrivateApi"})
    @Reflective
    public static String getSystemProperty(String key) {
        // System.getProperty returns null for an unset key, and TextUtils.isEmpty treats null and
        // "" alike, so both cases yield fallbackValue.
        String value = System.getProperty(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return SystemProps.fallbackValue;
    }
}
