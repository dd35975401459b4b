/*
 * Declares an empty final class with no members or behavior.
 */
package com.lemon.cleaner.app.fc.battery;

public final class BatteryPlaceholder {
}
