/*
 * Holds the SharedPreferences that FileStore returns for the given name, opened once at
 * construction.
 */
package com.lemon.cleaner.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import storage.FileStore;

public class PreferenceStore {

    public final SharedPreferences prefs ;

    public PreferenceStore(@NonNull String name) {
        prefs = FileStore.getPreferences(name);
    }

}
