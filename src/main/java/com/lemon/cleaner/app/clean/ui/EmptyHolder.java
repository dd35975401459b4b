package com.lemon.cleaner.app.clean.ui;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata
public final class EmptyHolder {
    @NonNull
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
