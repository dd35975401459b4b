package lorvovio;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata
public interface NamedFlagListener {
   void onFlagChanged(@Nullable String name, boolean enabled);
}
