/*
 * Holds one immutable int setting; the no-argument constructor uses 1.
 */
package app.config;

public class IntConfig {
    public final int value;

    public IntConfig(int value) {
        this.value = value;
    }

    public IntConfig() {
        this(1);
    }
}
