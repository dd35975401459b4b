/*
 * Lifecycle observer whose foreground flag is true between the observed owner's onStart and
 * onStop; the flag stays false until the first onStart arrives.
 */
package com.lemon.cleaner.app.push;

public final class PushProcessObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public boolean foreground;

    @java.lang.Override
    public final void onStop(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner) {
        this.foreground = false;
    }

    @java.lang.Override
    public final void onStart(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner) {
        this.foreground = true;
    }
}
