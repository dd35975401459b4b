/*
 * Keeps one mutable static timestamp shared across the app; it starts at 0.
 */
package com.lemon.cleaner.app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdSessionState {

    @androidx.annotation.NonNull
    public static final AdSessionState instance = new AdSessionState();

    public static long lastShowTime;
}
