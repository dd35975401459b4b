package com.lemon.cleaner.app.ads;

import kotlin.Metadata;

@Metadata
public final class AdRegistry {
    @rb.l_2
    public static final AdRegistry instance = new AdRegistry();
}
