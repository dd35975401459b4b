package update;

import annotations.Nullable2;

// The app update prompt's settings from the remote configuration: whether it is on, whether it shows every time
// and cannot be skipped or closed by its button (a forced update), the seconds between two prompts, the newest
// version code, the store link and the message.
public final class ConfigData implements Cloneable {
    public boolean enabled;

    public boolean alwaysShow;

    public int intervalSeconds;

    public int latestVersion;

    @Nullable2
    public String url;

    @Nullable2
    public String message;

    @Override
    public ConfigData clone() {
        try {
            return (ConfigData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
