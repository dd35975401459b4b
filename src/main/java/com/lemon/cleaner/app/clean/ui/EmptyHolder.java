package com.lemon.cleaner.app.clean.ui;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class EmptyHolder {
    @NonNull2
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
