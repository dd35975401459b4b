/*
 * Pairs a RepeatFileInfo with a mutable selection flag that starts false, while the info itself
 * never changes.
 */
package com.lemon.cleaner.app.main.adapter;

public final class RepeatFileItem {
    @androidx.annotation.NonNull
    public final com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo info;
    public boolean selected;

    public RepeatFileItem(@androidx.annotation.NonNull
    com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo info) {
        this.info = info;
    }
}
