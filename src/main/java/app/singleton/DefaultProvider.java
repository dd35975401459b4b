package app.singleton;

import com.lemon.cleaner.app.MarkerInterface;

import kotlin.Metadata;

import nullness.NonNull2;

@Metadata
public final class DefaultProvider implements MarkerInterface {
    @NonNull2
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
