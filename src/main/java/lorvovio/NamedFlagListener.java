package lorvovio;

import kotlin.Metadata;

import annotations.Nullable2;

@Metadata
public interface NamedFlagListener {
   void onFlagChanged(@Nullable2 String name, boolean enabled);
}
