package com.lemon.cleaner.app.push;

@kotlin.Metadata
public final class PushProcessObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public boolean foreground;

    @java.lang.Override
    public final void onStop(@annotations.NonNull2 androidx.lifecycle.LifecycleOwner owner) {
        this.foreground = false;
    }

    @java.lang.Override
    public final void onStart(@annotations.NonNull2 androidx.lifecycle.LifecycleOwner owner) {
        this.foreground = true;
    }
}
