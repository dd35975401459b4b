package com.lemon.cleaner.app.ads;

import com.advertising.provider.AdsProviderRequest;

import org.jetbrains.annotations.NotNull;

public final class AdRegistry {
    @androidx.annotation.NonNull
    public static final AdRegistry instance = new AdRegistry();

    /** Starts loading an ad for the request's placement, so that it is ready when the page asks for it. */
    public static void register(@NotNull AdsProviderRequest request) {
        AdManagerHelper.INSTANCE.getAdManager().getProvider().load(request);
    }
}
