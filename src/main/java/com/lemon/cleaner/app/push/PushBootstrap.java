/*
 * Creates and discards one instance of itself when the class initializes.
 */
package com.lemon.cleaner.app.push;

public final class PushBootstrap {
    static {
        new com.lemon.cleaner.app.push.PushBootstrap();
    }
}
