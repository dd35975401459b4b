package app.singleton;

import com.lemon.cleaner.app.MarkerInterface;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata
public final class DefaultProvider implements MarkerInterface {
    @NonNull2
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
