/*
 * Filename filter that accepts only non-empty names whose lower-cased form contains a fixed
 * decoded substring; null and empty names are rejected.
 */
package com.lemon.cleaner.app.fc.util;

import android.text.TextUtils;

import com.lemon.cleaner.app.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

class NameContainsFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return !TextUtils.isEmpty(name) && name.toLowerCase().contains(StringDecoder.decode("", ""));
    }
}
