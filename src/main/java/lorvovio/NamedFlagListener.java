/*
 * Callback carrying an on/off state change for a name that may be null.
 */
package lorvovio;

import androidx.annotation.Nullable;

public interface NamedFlagListener {
   void onFlagChanged(@Nullable String name, boolean enabled);
}
