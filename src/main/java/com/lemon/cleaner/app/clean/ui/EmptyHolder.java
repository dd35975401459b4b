package com.lemon.cleaner.app.clean.ui;

import androidx.annotation.NonNull;

public final class EmptyHolder {
    @NonNull
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
