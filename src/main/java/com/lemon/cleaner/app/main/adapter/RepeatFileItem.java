package com.lemon.cleaner.app.main.adapter;

@kotlin.Metadata
public final class RepeatFileItem {
    @annotations.NonNull2
    public final com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo info;
    public boolean selected;

    public RepeatFileItem(@annotations.NonNull2
    com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo info) {
        this.info = info;
    }
}
