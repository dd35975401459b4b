/*
 * Gives FlavorProvider an implementation that adds no members or behavior.
 */
package com.lemon.cleaner.app.fc.flavor;

public final class DefaultFlavorProvider implements FlavorProvider {
}
