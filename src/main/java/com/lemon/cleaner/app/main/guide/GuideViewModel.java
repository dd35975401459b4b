package com.lemon.cleaner.app.main.guide;

@kotlin.Metadata
public final class GuideViewModel extends androidx.lifecycle.ViewModel {
    @annotations.NonNull2
    public final androidx.lifecycle.k0_2<com.lemon.cleaner.app.main.guide.GuideResult> mutableResult = new androidx.lifecycle.k0_2<>();
    @annotations.NonNull2
    public final androidx.lifecycle.k0_2 result = mutableResult;
}
