/*
 * A single static slot for the loaded settings; it stays null until something assigns it.
 */
package update;

// The update prompt's settings as read from the store once per run.
public final class ConfigHolder {
    public static ConfigData cache;

    private ConfigHolder() {
    }
}
