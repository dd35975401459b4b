package com.lemon.cleaner.app.push;

@kotlin.Metadata
public final class PushPayload {
    @annotations.NonNull2
    public final java.lang.String key;
    @annotations.NonNull2
    public final java.lang.String value;

    public PushPayload(@annotations.NonNull2
    java.lang.String key, @annotations.NonNull2
    java.lang.String value) {
        this.key = key;
        this.value = value;
    }
}
