/*
 * Immutable pair of key and value strings, each assigned once in the constructor and read through
 * public final fields.
 */
package com.lemon.cleaner.app.push;

public final class PushPayload {
    @androidx.annotation.NonNull
    public final java.lang.String key;
    @androidx.annotation.NonNull
    public final java.lang.String value;

    public PushPayload(@androidx.annotation.NonNull
    java.lang.String key, @androidx.annotation.NonNull
    java.lang.String value) {
        this.key = key;
        this.value = value;
    }
}
