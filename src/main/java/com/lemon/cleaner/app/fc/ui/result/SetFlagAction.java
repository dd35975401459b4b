/*
 * Kotlin no-argument function that sets the result activity's isRestored flag to true and returns
 * Unit.
 */
package com.lemon.cleaner.app.fc.ui.result;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetFlagAction implements Function0<Object> {

    public final int kind;
    public final ResultActivity activity;

    public SetFlagAction(ResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Kind 0, kind 1 and any other kind all reach the same assignment, so the kind passed to
        // the constructor does not alter the effect.
        switch (this.kind) {
            case 0: {
                this.activity.isRestored = true;
                return Unit.INSTANCE;
            }
            case 1: {
                this.activity.isRestored = true;
                return Unit.INSTANCE;
            }
        }
        this.activity.isRestored = true;
        return Unit.INSTANCE;
    }
}
