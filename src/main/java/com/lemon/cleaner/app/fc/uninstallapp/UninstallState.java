/*
 * Base holder for an uninstall state, pairing a non-null label with an enabled flag; the three
 * final subclasses each fix their own label and leave only the enabled flag to the caller.
 */
package com.lemon.cleaner.app.fc.uninstallapp;

import com.lemon.cleaner.app.StringDecoder;

import androidx.annotation.NonNull;

public abstract class UninstallState {
    @NonNull
    public final String label;
    public final boolean enabled;

    /**
     * Both fields are final, so a changed label or flag needs a new state object.
     */
    public UninstallState(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public static final class PendingState
            extends UninstallState {
        public PendingState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }

    public static final class RunningState
            extends UninstallState {
        public RunningState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }

    public static final class FinishedState
            extends UninstallState {
        public FinishedState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }
}
