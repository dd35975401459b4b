package com.lemon.cleaner.app.push;

@kotlin.Metadata
public final class PushBootstrap {
    static {
        new com.lemon.cleaner.app.push.PushBootstrap();
    }
}
