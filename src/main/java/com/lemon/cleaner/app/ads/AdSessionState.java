package com.lemon.cleaner.app.ads;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class AdSessionState {

    @androidx.annotation.NonNull
    public static final AdSessionState instance = new AdSessionState();

    public static long lastShowTime;
}
