package app.singleton;

import com.lemon.cleaner.app.fc.flavor.FlavorProvider;

import androidx.annotation.NonNull;

public final class DefaultProvider implements FlavorProvider {
    @NonNull
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    // The features of other flavors (their cards have no icon or title here): this flavor has no page to open.
    public static void onPageSelected(@NonNull android.app.Activity activity) {
    }
}
